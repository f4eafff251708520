/*
 * Declares the view and presenter pair for pictures. Upload and delete carry an integer type,
 * which their view callbacks also receive along with the picture id, while listing returns a
 * MyPictureModel.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.MyPictureModel
import com.im.sdk.base.mvp.IMvpView

interface MyPictureContract {

    interface MvpView : IMvpView {
        fun onResponsePicture(picture: String, pictureId: String, type: Int)
        fun onResponsePictureList(myPictureModel: MyPictureModel)
        fun onResponseDeletePicture(pictureId: String, type: Int)
    }

    interface Presenter {
        fun doRequestUploadPicture(avatar: String, type: Int)
        fun doRequestPictureList()
        fun doRequestDeletePicture(pictureId: String, type: Int)
    }
}
