package ysgq.yuehyf.com.communication.bean

/**
 * Reply of the Observable API: the envelope of [GsonBaseBean] around a typed resultData.
 * Built by hand with a message when a request fails before a reply arrives.
 */
class HttpResult<T>(var resultData: T? = null, resultMsg: String? = null) : GsonBaseBean() {
    init {
        replyMsg = resultMsg
    }
}
