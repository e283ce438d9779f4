/*
 * Pairs title tabs with content pages, plus the offset between their positions.
 */
package com.melveren.pianoclass_tearcher.view.category

class QupuCategoryWrapper {
    // title - category 对其偏移
    var offset: Int = 0
    var title: MutableList<QupuCategoryTitleBean>? = null
    var content: MutableList<QupuCategoryContentBean>? = null
}
