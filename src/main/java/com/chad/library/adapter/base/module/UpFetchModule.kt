package com.chad.library.adapter.base.module

/**
 * 向上加载的功能，目前只是定义
 */
interface UpFetchModule
