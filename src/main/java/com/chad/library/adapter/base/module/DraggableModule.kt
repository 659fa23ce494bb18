package com.chad.library.adapter.base.module

/**
 * 添加拖拽的功能，目前只是定义
 */
interface DraggableModule
