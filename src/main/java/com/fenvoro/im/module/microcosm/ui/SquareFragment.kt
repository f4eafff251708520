/*
 * Shows one square: its online count, a row of member avatars, and links to group search and
 * ranking. Data flows from setUserVisibleHint to the presenter and comes back through
 * onRequestSquare, which stores the SquareModel and refreshes the adapter. Tapping the square
 * header or any avatar joins the stored group through the IM SDK and, on success, opens its group
 * chat. Both paths read mSquareModel, which stays null until the first load returns.
 */
package com.fenvoro.im.module.microcosm.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentSquareBinding
import com.fenvoro.im.module.home.ui.AddImFragment
import com.fenvoro.im.module.microcosm.adapter.SquareAdapter
import com.fenvoro.im.module.microcosm.contract.SquareContract
import com.fenvoro.im.module.microcosm.model.SquareModel
import com.fenvoro.im.module.microcosm.present.SquarePresent
import com.fenvoro.im.module.myself.ui.RankingFragment
import com.fenvoro.im.util.tutil.TUIUtils
import com.im.sdk.base.fragment.BaseFragment
import com.im.sdk.base.widget.adaptor.OnAdapterItemClickListener
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * The type Square fragment.
 */
class SquareFragment : BaseFragment<SquarePresent>(), SquareContract.MvpView {
    /**
     * Assigned in getContentViewId, so it must run before initViews or onRequestSquare touch it.
     */
    lateinit var binding: FragmentSquareBinding

    var mAdapter: SquareAdapter? = null
    /**
     * Latest loaded square; the join and chat calls read their group id, name, key and online
     * count from it.
     */
    var mSquareModel: SquareModel? = null
    override fun getContentViewId(): View {
        binding = FragmentSquareBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun initViews() {
        super.initViews()
        // These three views share the interval click listener; their ids are handled in
        // doClickAction.
        binding.rlYyzSquare.setOnClickListener(mOnIntervalClickListener)
        binding.tvSquareRank.setOnClickListener(mOnIntervalClickListener)
        binding.tvSquareSearchGroup.setOnClickListener(mOnIntervalClickListener)
        // A horizontal layout puts the avatars in one row, which the adapter's negative margins
        // overlap.
        binding.rvIcons.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        // Starts empty; onRequestSquare fills it with the square's icons.
        mAdapter = SquareAdapter(ArrayList())
        binding.rvIcons.setAdapter(mAdapter)
        if (mAdapter != null) {
            mAdapter!!.setOnItemClickListener(object : OnAdapterItemClickListener {
                override fun onItemClick(view: View, position: Int, id: Long) {
                    // Every avatar does the same thing, whatever its position: it joins the
                    // square's group. Before the first load, the id passed here is null.
                    V2TIMManager.getInstance().joinGroup(
                        mSquareModel?.groupEmchatId,
                        "",
                        object : V2TIMCallback {
                            override fun onError(code: Int, desc: String) {
                                // The same toast shows for any error code; code and desc are not
                                // used.
                                TipHelper.showToast("您不允许加入改广场")
                            }

                            // The chat opens only after a successful join, using the fields of the
                            // stored model.
                            override fun onSuccess() {
                                // 2 = group chat
                                TUIUtils.startChat(
                                    mSquareModel?.groupEmchatId,
                                    mSquareModel?.name,
                                    mSquareModel?.yyzKey,
                                    mSquareModel?.onlione,
                                    2
                                )
                            }

                        }
                    )
                }

                // Returning true consumes the long press without doing anything.
                override fun onItemLongClick(v: View?, position: Int, id: Long): Boolean {
                    return true
                }
            }
            )
        }
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.rl_yyz_square -> {
                // Same join-then-chat flow as tapping an avatar.
                V2TIMManager.getInstance().joinGroup(
                    mSquareModel?.groupEmchatId,
                    "",
                    object : V2TIMCallback {
                        override fun onError(code: Int, desc: String) {
                            TipHelper.showToast("您不允许加入改广场")
                        }

                        override fun onSuccess() {
                            // 2 = group chat
                            TUIUtils.startChat(
                                mSquareModel?.groupEmchatId,
                                mSquareModel?.name,
                                mSquareModel?.yyzKey,
                                mSquareModel?.onlione,
                                2
                            )
                        }

                    }
                )
            }

            R.id.tv_square_search_group -> {
                AddImFragment.redirectTo(requireActivity(), 1)
            }

            R.id.tv_square_rank -> {
                RankingFragment.redirectTo(requireActivity())
            }

        }
    }

    /**
     * Requests fresh data every time the fragment is reported visible, so each return to it
     * refetches the square.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The presenter may be null, in which case no request is made.
            presenter?.doRequestSquare()
        }

    }

    override fun onRequestSquare(squareModel: SquareModel) {
        mSquareModel = squareModel
        // The online count string is inserted as it is: onlione "12" shows as "在线：12人".
        binding.tvOnline.text = ("在线：" + squareModel.onlione + "人")

        // Replaces the avatar row with the icons of the new square.
        mAdapter?.refresh(squareModel.icons)
    }


}
