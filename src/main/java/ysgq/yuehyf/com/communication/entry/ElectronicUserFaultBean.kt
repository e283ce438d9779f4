/*
 * Mutable reply envelope whose result lists fault details located by map index range, page and
 * hand. It also holds unfamiliar regions bounded by start and end beat times and staves, along
 * with score file paths.
 */
package ysgq.yuehyf.com.communication.entry

class ElectronicUserFaultBean {

     var replyCode: String? = null

     var replyMsg: String? = null

     var resultData: ResultDataDTO? = null

    class ResultDataDTO {
         var faultDetailDTOs: MutableList<FaultDetailDTOs>? = null
         var gmnFilePath: String? = null
         /**
          * Nullable, but defaults to 3 rather than null.
          */
         var hand:Int? = 3
         var unfamiliarDTOS:MutableList<UnskilledRegions>? = null
         var xmlFile:String?=null

        class FaultDetailDTOs {
             var functionType: Int=0
             var makeIndexKey: Int=0
             var mapIndex: Int=0
             var mapIndexEnd: Int=0
             var pageNumber: Int=0
             var status: Int=0
             var tailType: Int=0
             var type: Int=0
             var wrongHand: Int=0

            //左右手谱属性
             var staff = 2
             var voice = 1
             var phrase = 3
        }



         /**
          * Each region spans from its start beat time and staff to its end beat time and staff.
          */
         class UnskilledRegions{
             var endBeatTime:Int=0
             var endStaff:Int = 0
             var startBeatTime:Int=0
             var startStaff:Int=0
         }

    }

}
