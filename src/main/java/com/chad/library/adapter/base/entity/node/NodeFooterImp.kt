package com.chad.library.adapter.base.entity.node

/**
 * Gives a node an optional footer; a null footerNode means no footer.
 */
interface NodeFooterImp {

    /**
     * Implement this method and return the foot data.
     */
    val footerNode: BaseNode?
}
