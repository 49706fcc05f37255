/*
 * Handles the server reply to a customer service send and updates the activity's chat list,
 * adapter and storage. A null reply shows a network failure toast, and a code other than 1 shows
 * the server message. For pictures (typePic 2), the prepared record gets the server chat id and is
 * persisted. For text, the input is cleared and a new record is added, shown and persisted.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.R
import com.belbera.tejiebox.bean.SendMsgBean
import com.belbera.tejiebox.room.CustomerServiceInfo
import com.belbera.tejiebox.utils.ToastUtils

class SendMsgHandler(
    private val typePic: Int,
    private val customerServiceInfo: CustomerServiceInfo?,
    private val activity: CustomerServiceActivity,
    private val isUploadPicOver: Boolean?,
    private val msg: String?
) : (SendMsgBean?) -> Unit {
    /** When the message was sent: its reply is said after it. */
    private val sentStamp = System.currentTimeMillis()

    override fun invoke(sendMsgBean: SendMsgBean?) {
        sendMsgBean?.let {
            if (it.code == 1) {
                if (typePic == 2) {
                    customerServiceInfo?.chat_id = sendMsgBean.data.chat_id
                    // This branch persists and scrolls, but it neither adds the record to mData
                    // nor notifies the adapter.
                    activity.persistChat(customerServiceInfo!!)
                    activity.binding.rvCustomerServiceInfo.scrollToPosition(activity.mData.size - 1)
                    activity.picNum++
                    if (isUploadPicOver == true) {
                        // picNum counts successful picture sends; once the upload is over and the
                        // count reaches 3, it resets to 0, so the third reply appends one extra
                        // record.
                        if (activity.picNum >= 3) {
                            activity.picNum = 0
                            val pauseImp = CustomerServiceInfo(
                                activity.nextLocalChatId(),
                                0,
                                4,
                                "2",
                                null,
                                null,
                                null,
                                System.currentTimeMillis(), 1
                            )
                            activity.persistChat(pauseImp)
                            // Size is read before add, so it is the new row's index: with 5 rows,
                            // the record lands at 5, which is both notified and scrolled to.
                            val size = activity.mData.size
                            activity.mData.add(pauseImp)
                            activity.mAdapter?.notifyItemInserted(size)
                            activity.binding.rvCustomerServiceInfo.scrollToPosition(size)
                        }
                    }
                } else {
                    activity.binding.etCustomerServiceMsg.setText("")
                    val temp =
                        CustomerServiceInfo(
                            it.data.chat_id,
                            1,
                            1,
                            msg,
                            null,
                            null,
                            null,
                            sentStamp, 1
                        )
                    activity.mData.add(temp)
                    activity.mAdapter?.notifyItemInserted(activity.mData.size - 1)
                    activity.persistChat(temp)
                    activity.binding.rvCustomerServiceInfo.scrollToPosition(activity.mData.size - 1)
                }
            } else {
                ToastUtils.show(it.msg)
            }
        } ?: kotlin.run {
            ToastUtils.show(activity.getString(R.string.network_fail_to_responseDate))
        }
    }
}
