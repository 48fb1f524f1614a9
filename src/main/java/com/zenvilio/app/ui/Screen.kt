package com.zenvilio.app.ui

//这是一个密封接口
//包含“首页”，“设置”以及“编辑”页面。

sealed interface Screen {
    /**
     * Sealed, so a when over Screen must handle all three cases.
     */
    object Home : Screen                       // 首页
    object Settings : Screen                   // 设置

    data class Edit(val id: Long?) : Screen    // id 为 null=新增
}
