package com.chad.library.adapter.base.module

/**
 * 加载更多的功能，目前只是定义
 */
interface LoadMoreModule
