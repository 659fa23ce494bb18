package com.chad.library.adapter.base.entity.node

/**
 * Base for tree data; childNode may be null when a node has no children.
 */
abstract class BaseNode {

    /**
     * Implement this method and return the child data list.
     */
    abstract val childNode: MutableList<BaseNode>?
}
