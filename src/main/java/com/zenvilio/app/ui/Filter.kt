package com.zenvilio.app.ui

//药品列表的筛选tab：“全部”、“已过期”和“要过期”。这个枚举类就是来帮助我们区分tab的。

enum class Filter {
    /**
     * Only one value is held at a time, so exactly one tab's list shows.
     */
    ALL,     // “全部”页
    EXPIRED, // “已过期”页
    SOON,    // “要过期”页
}
