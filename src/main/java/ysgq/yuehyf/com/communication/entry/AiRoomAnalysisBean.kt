/*
 * Mutable reply envelope whose result nests a music list, where each music item carries
 * whole-piece practice counts, decomposed practice data and an evaluation with scores and file
 * paths. Every field has a default, so a missing value leaves null, zero or an empty string rather
 * than failing.
 */
package ysgq.yuehyf.com.communication.entry

class AiRoomAnalysisBean {

     var replyCode: String? = null

     var replyMsg: String? = null

     var resultData: ResultDataDTO? = null

    class ResultDataDTO {
         /**
          * Nullable lists stay null until set, so they need a null check before iterating.
          */
         var musicList: List<ItemListDTO>? = null
         var name: String? = null
         var type = 0

         /**
          * Defaults to 1, unlike the other Int fields here, which start at 0.
          */
         var isElectronic: Int = 1
        class ItemListDTO {
             var musicId: String? = null
             var duration //音乐时长
                = 0
             var startTime //开始时间
                : String? = null
             var musicName: String? = null
             var wholePractice: WholeBean? = null
             var decomposeItem: ComposeBean? = null

             var evaluationPractice: EvaluationPractice?=null

        }

        class EvaluationPractice {
            var fluencyScore = 0
            var integrityScore = 0
            var intonationScore = 0
            var leftScore = 0
            var rhythmScore = 0
            var rightScore = 0
            var score: Int = 0
            var speedScore = 0
            var sumScore = 0
            /**
             * These three paths are non-null and default to an empty string.
             */
            var filePath:String =""
            var xmlFile:String=""
            var gmnFilePath:String=""
        }

        class WholeBean {
             var leftPractice = 0
             var phraseList: List<HandBean>? = null
             var rightPractice = 0
             var sumPractice = 0
        }

        class ComposeBean {
             var faultDemonstration: Int = 0
             var faultMusic: Int = 0
             var lastFiveMin: Int = 0
             var phraseList: List<HandBean>? = null

             var phraseWrongList: List<HandBean>? = null
             var pianoPlay = 0
        }

        /**
         * Hand and phrase pair shared by the phrase lists of WholeBean and ComposeBean.
         */
        class HandBean {
             var hand = 0
             var phrase = 0
        }

    }


}
