/*
 * Builds lists of named options, each with a number, for a one-letter key. A shared companion list
 * is cleared and refilled on every call and then handed back, so callers all get the same list
 * object. Each branch adds thirteen entries. The names run downward through the list, and the
 * numbers follow a fixed pairing with the names: #F 22, F 21, E 20, bE 19, D 18, #C 17, then C 0
 * up to bG 6.
 */
package com.melveren.pianoclass_tearcher.bean

/**
 * The constructor arguments are copied into the mutable properties by the init block, so both can
 * still be changed after construction.
 */
class YiDiaoBean(name: String, order: Int) {
    var name = ""
    var order = 0

    init {
        this.name = name
        this.order = order
    }

    companion object {
        /**
         * One list is shared across all calls. A list returned earlier is cleared and refilled by
         * the next call, so a caller that needs to keep its options should copy them.
         */
        var mOptionsItems: MutableList<YiDiaoBean> = ArrayList()

        // Refills the shared list with the options for the given key and returns it
        @JvmStatic
        fun inityiDiaoData(diao: String): MutableList<YiDiaoBean> {
            // Clearing first stops entries from an earlier key from mixing with the new ones.
            mOptionsItems.clear()
            // Only the keys "A" to "G" match a branch. Any other key, lower case included, leaves
            // the list empty after the clear.
            when (diao) {
                "A" -> {
                    // In every branch except "C", the first and last entries have the same name
                    // and number; here "bE" 19 appears at both ends. A lookup by name or number
                    // therefore finds the first of the two.
                    mOptionsItems.add(YiDiaoBean("bE", 19))
                    mOptionsItems.add(YiDiaoBean("D", 18))
                    mOptionsItems.add(YiDiaoBean("#C", 17))
                    mOptionsItems.add(YiDiaoBean("C", 0))
                    mOptionsItems.add(YiDiaoBean("B", 1))
                    mOptionsItems.add(YiDiaoBean("bB", 2))
                    mOptionsItems.add(YiDiaoBean("A", 3))
                    mOptionsItems.add(YiDiaoBean("bA", 4))
                    mOptionsItems.add(YiDiaoBean("G", 5))
                    mOptionsItems.add(YiDiaoBean("bG", 6))
                    mOptionsItems.add(YiDiaoBean("F", 21))
                    mOptionsItems.add(YiDiaoBean("E", 20))
                    mOptionsItems.add(YiDiaoBean("bE", 19))
                }
                "B" -> {
                    mOptionsItems.add(YiDiaoBean("F", 21))
                    mOptionsItems.add(YiDiaoBean("E", 20))
                    mOptionsItems.add(YiDiaoBean("bE", 19))
                    mOptionsItems.add(YiDiaoBean("D", 18))
                    mOptionsItems.add(YiDiaoBean("#C", 17))
                    mOptionsItems.add(YiDiaoBean("C", 0))
                    mOptionsItems.add(YiDiaoBean("B", 1))
                    mOptionsItems.add(YiDiaoBean("bB", 2))
                    mOptionsItems.add(YiDiaoBean("A", 3))
                    mOptionsItems.add(YiDiaoBean("bA", 4))
                    mOptionsItems.add(YiDiaoBean("G", 5))
                    mOptionsItems.add(YiDiaoBean("bG", 6))
                    mOptionsItems.add(YiDiaoBean("F", 21))
                }
                "C" -> {
                    // "C" is the one branch without a repeated end entry: its thirteen entries run
                    // from "#F" 22 down to "bG" 6.
                    mOptionsItems.add(YiDiaoBean("#F", 22))
                    mOptionsItems.add(YiDiaoBean("F", 21))
                    mOptionsItems.add(YiDiaoBean("E", 20))
                    mOptionsItems.add(YiDiaoBean("bE", 19))
                    mOptionsItems.add(YiDiaoBean("D", 18))
                    mOptionsItems.add(YiDiaoBean("#C", 17))
                    mOptionsItems.add(YiDiaoBean("C", 0))
                    mOptionsItems.add(YiDiaoBean("B", 1))
                    mOptionsItems.add(YiDiaoBean("bB", 2))
                    mOptionsItems.add(YiDiaoBean("A", 3))
                    mOptionsItems.add(YiDiaoBean("bA", 4))
                    mOptionsItems.add(YiDiaoBean("G", 5))
                    mOptionsItems.add(YiDiaoBean("bG", 6))
                }
                "D" -> {
                    mOptionsItems.add(YiDiaoBean("bA", 4))
                    mOptionsItems.add(YiDiaoBean("G", 5))
                    mOptionsItems.add(YiDiaoBean("#F", 22))
                    mOptionsItems.add(YiDiaoBean("F", 21))
                    mOptionsItems.add(YiDiaoBean("E", 20))
                    mOptionsItems.add(YiDiaoBean("bE", 19))
                    mOptionsItems.add(YiDiaoBean("D", 18))
                    mOptionsItems.add(YiDiaoBean("#C", 17))
                    mOptionsItems.add(YiDiaoBean("C", 0))
                    mOptionsItems.add(YiDiaoBean("B", 1))
                    mOptionsItems.add(YiDiaoBean("bB", 2))
                    mOptionsItems.add(YiDiaoBean("A", 3))
                    mOptionsItems.add(YiDiaoBean("bA", 4))
                }
                "E" -> {
                    mOptionsItems.add(YiDiaoBean("bB", 2))
                    mOptionsItems.add(YiDiaoBean("A", 3))
                    mOptionsItems.add(YiDiaoBean("bA", 4))
                    mOptionsItems.add(YiDiaoBean("G", 5))
                    mOptionsItems.add(YiDiaoBean("#F", 22))
                    mOptionsItems.add(YiDiaoBean("F", 21))
                    mOptionsItems.add(YiDiaoBean("E", 20))
                    mOptionsItems.add(YiDiaoBean("bE", 19))
                    mOptionsItems.add(YiDiaoBean("D", 18))
                    mOptionsItems.add(YiDiaoBean("#C", 17))
                    mOptionsItems.add(YiDiaoBean("C", 0))
                    mOptionsItems.add(YiDiaoBean("B", 1))
                    mOptionsItems.add(YiDiaoBean("bB", 2))
                }
                "F" -> {
                    mOptionsItems.add(YiDiaoBean("B", 1))
                    mOptionsItems.add(YiDiaoBean("bB", 2))
                    mOptionsItems.add(YiDiaoBean("A", 3))
                    mOptionsItems.add(YiDiaoBean("bA", 4))
                    mOptionsItems.add(YiDiaoBean("G", 5))
                    mOptionsItems.add(YiDiaoBean("#F", 22))
                    mOptionsItems.add(YiDiaoBean("F", 21))
                    mOptionsItems.add(YiDiaoBean("E", 20))
                    mOptionsItems.add(YiDiaoBean("bE", 19))
                    mOptionsItems.add(YiDiaoBean("D", 18))
                    mOptionsItems.add(YiDiaoBean("#C", 17))
                    mOptionsItems.add(YiDiaoBean("C", 0))
                    mOptionsItems.add(YiDiaoBean("B", 1))
                }
                "G" -> {
                    mOptionsItems.add(YiDiaoBean("#C", 17))
                    mOptionsItems.add(YiDiaoBean("C", 0))
                    mOptionsItems.add(YiDiaoBean("B", 1))
                    mOptionsItems.add(YiDiaoBean("bB", 2))
                    mOptionsItems.add(YiDiaoBean("A", 3))
                    mOptionsItems.add(YiDiaoBean("bA", 4))
                    mOptionsItems.add(YiDiaoBean("G", 5))
                    mOptionsItems.add(YiDiaoBean("bG", 6))
                    mOptionsItems.add(YiDiaoBean("F", 21))
                    mOptionsItems.add(YiDiaoBean("E", 20))
                    mOptionsItems.add(YiDiaoBean("bE", 19))
                    mOptionsItems.add(YiDiaoBean("D", 18))
                    mOptionsItems.add(YiDiaoBean("#C", 17))
                }
            }
            // The shared list is returned itself, not a copy, so changes made by the caller also
            // change mOptionsItems.
            return mOptionsItems
        }
    }
}
