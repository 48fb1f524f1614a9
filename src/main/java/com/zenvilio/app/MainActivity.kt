/*
 * Hosts the whole app in one activity whose onCreate installs a Compose tree rendering App inside
 * ZenviLioTheme.
 */
package com.zenvilio.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.zenvilio.app.ui.*

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ZenviLioTheme { App() } }
    }
}
