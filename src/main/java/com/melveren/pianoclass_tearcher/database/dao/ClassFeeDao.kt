/*
 * Declares storage operations for ClassFeeBean records: add, query by integer success flag, delete
 * by record string, and clear all.
 */
package com.melveren.pianoclass_tearcher.database.dao

import com.melveren.pianoclass_tearcher.database.entity.ClassFeeBean

interface ClassFeeDao {

    fun addNewjifeiRequest(feeBean: ClassFeeBean)

    fun queryjifeifailed(issuccess: Int): List<ClassFeeBean>

    fun deleteNewjifeiRequest(arecord:String)
    /**
     * 清除所有计费信息
     */
    fun cleanJiFeiInfo() {}
}
