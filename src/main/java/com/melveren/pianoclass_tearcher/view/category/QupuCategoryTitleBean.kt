/*
 * Holds a category tab's display name and its selected flag.
 */
package com.melveren.pianoclass_tearcher.view.category

class QupuCategoryTitleBean(
    var categoryName: String = "",
    var isSelected: Boolean = false
)
