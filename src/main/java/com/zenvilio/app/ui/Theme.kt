/*
 * Builds a light Material 3 color scheme from two brand colors and wraps composable content in it,
 * so screens nested inside the wrapper read these colors from the theme.
 */
package com.zenvilio.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

//定义色板

//主色（品牌色），使用了ARGB（透明度+RGB）格式
val BrandTeal = Color(0xFF0F766E)     // 主色：沉稳的青绿
/**
 * Public so it can be used directly, and also fed into the scheme as its secondary role.
 */
val AccentGreen = Color(0xFF2E7D32)

/**
 * Roles not set here keep the default values of lightColorScheme.
 */
private val Scheme = lightColorScheme(
    primary = BrandTeal,              // 主色，用于按钮/高亮
    onPrimary = Color.White,          // 主色上的文字
    secondary = AccentGreen,          // 副色
    background = Color(0xFFF2F7F6),   // 页面背景，淡绿米白
    surface = Color.White,            // 卡片、顶栏
)

// 统一主题封装，根节点用它包住即可
@Composable
fun ZenviLioTheme(content: @Composable () -> Unit) {
    // Descendants read these colors through MaterialTheme.colorScheme.
    MaterialTheme(colorScheme = Scheme, content = content)
}
