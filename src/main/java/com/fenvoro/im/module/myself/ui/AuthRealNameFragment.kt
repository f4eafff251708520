/*
 * Runs real-name verification that ends in opening a wallet. The entered name and ID number go to
 * the presenter together with device meta info taken from the face SDK, and the certify ID it
 * returns starts an Aliyun face check. A passing face check makes the presenter query the status,
 * and onResponseCheck either reports failure or shows success and closes the host activity. The
 * SDK has to be installed in initViews before the button is pressed, because metaInfo is read
 * there.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View

import com.aliyun.aliyunface.api.ZIMFacade
import com.aliyun.aliyunface.api.ZIMFacadeBuilder
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentAuthrealnameBinding
import com.fenvoro.im.module.myself.contract.AuthRealNameContract
import com.fenvoro.im.module.myself.model.AuthRealNameModel
import com.fenvoro.im.module.myself.present.AuthRealNamePresenter
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.utils.TipHelper

/**
 * @描述: 实名认证
 */
class AuthRealNameFragment : BaseTitleBarFragment<AuthRealNamePresenter>(),
  AuthRealNameContract.MvpView {


  /**
   * Opens this fragment inside the shared fragment host with no arguments.
   */
  companion object {
    @JvmStatic
    fun redirectTo(activity: Activity) {
      CommonFragmentActivity.startFragment(
        activity,
        AuthRealNameFragment::class.java,
        null,
        false
      )
    }
  }

  lateinit var binding: FragmentAuthrealnameBinding
  override fun getTitleBarText(): String {
    return getString(R.string.str_auth_real_name_title)
  }

  override fun getContentViewId(): View {
    binding = FragmentAuthrealnameBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onLoadData() {
  }

  override fun initViews() {
    super.initViews()
    binding.btnSure.setOnClickListener(mOnIntervalClickListener)
    ZIMFacade.install(requireContext())
    // Read once each time the views are set up and sent with every verification request; it stays
    // empty until this line runs.
    metaInfo = ZIMFacade.getMetaInfos(requireContext())
  }

  override fun doClickAction(v: View) {
    super.doClickAction(v)
    when (v.id) {
      R.id.btn_sure -> {
        doGetCertifyId()
      }
    }
  }

  private var metaInfo = ""

  /**
     * 获取实名认证ID
     */
    private fun doGetCertifyId() {
        // Both fields are trimmed first, so input made only of spaces counts as empty and stops
        // the request with a toast.
        val realName: String = binding.etName.text.toString().trim()
        val idCard: String = binding.etIdCard.text.toString().trim()
        if (realName.isEmpty()) {
            TipHelper.showToast("请输入姓名")
            return
        }
        if (idCard.isEmpty()) {
            TipHelper.showToast("请输入身份证号")
            return
        }
        mPresenter.doRequestAuthRealName(realName, idCard, metaInfo)
    }

  /**
     * 认证ID获取成功之后，调用阿里云，进行人脸认证
     */
  override fun onResponseAuthRealName(authRealNameModel: AuthRealNameModel?) {
    val zimFacade = ZIMFacadeBuilder.create(requireContext())
    zimFacade.verify(
      authRealNameModel!!.certifyId,
      true
    ) { zimResponse ->
        if (zimResponse != null && zimResponse.code == 1000) {
            mPresenter.doRequestCheckStatus()
        } else {
            TipHelper.showToast("人脸认证失败")
        }
        true
    }
  }

  override fun onResponseCheck(walletStatus: Boolean) {
    // When the status comes back true, finishing the host activity also removes this fragment.
    if (!walletStatus) {
      TipHelper.showToast("开通钱包失败，请稍后再试")
      return
    }
    TipHelper.showToast("开通钱包成功")
    requireActivity().finish()

  }

}
