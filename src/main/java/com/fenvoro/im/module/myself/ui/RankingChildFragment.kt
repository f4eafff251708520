/*
 * Shows one ranking list, with the ranking type taken from the fragment arguments. Requests go
 * through the presenter with the current mPageIndex. On page 1, onResponseRanking moves up to
 * three top entries into one header item placed first. It also fills the current user's row and
 * posts their ranking flag on EventBus. Later pages are passed on unchanged through
 * onLoadMoreFinish. The adapter gets the same type, so rows and requests match.
 */
package com.fenvoro.im.module.myself.ui

import android.os.Bundle
import android.view.View
import com.fenvoro.im.databinding.FragmentRankingchildBinding
import com.fenvoro.im.module.myself.adapter.RankingAdapter
import com.fenvoro.im.module.myself.contract.RankingContract
import com.fenvoro.im.module.myself.model.RankingItem
import com.fenvoro.im.module.myself.model.RankingModel
import com.fenvoro.im.module.myself.present.RankingPresenter
import com.im.sdk.base.common.basemodel.EvenRankStatusModel
import com.im.sdk.base.fragment.BaseListFragment
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager
import org.greenrobot.eventbus.EventBus

/**
 * 文件描述：排行榜子布局
 */
class RankingChildFragment : BaseListFragment<RankingItem, RankingPresenter>(),
    RankingContract.MvpView {

    companion object {
        @JvmStatic
        fun getIntent(type: Int) = RankingChildFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    lateinit var binding: FragmentRankingchildBinding

    override fun getContentViewId(): View {
        binding = FragmentRankingchildBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isShowSearchView() = false

    override fun isStatusBarTranslucent() = false

    override fun initViews() {
        super.initViews()
        // Sets the page size to 7 after super.initViews() has run.
        mPageSize = 7
    }

    fun onRef() {
        // Resetting to page 1 sends the response through the header-building branch, which resets
        // the user row and the top entries.
        mPageIndex = 1
        presenter.doRequestRanking(
            requireArguments().getInt("type"),
            mPageIndex
        )
    }

    override fun onLoadData() {
        presenter.doRequestRanking(
            requireArguments().getInt("type"),
            mPageIndex
        )
    }

    override fun onLoadMoreData() {
        presenter.doRequestRanking(
            requireArguments().getInt("type"),
            mPageIndex
        )
    }

    override fun onResponseRanking(data: RankingModel) {
        if (mPageIndex == 1) {
            val rankHeadList = ArrayList<RankingItem>()
            // Page 1 with 5 entries: entries 0 to 2 go into rankHeadList and are removed, leaving
            // 2. With the header item added, the list then has 3 rows. With 1 or 2 entries, all of
            // them move into the header. With 0, the header is empty. A null list skips the safe
            // calls and passes null along.
            when (data.list?.size) {
                1 -> {
                    rankHeadList.add(data.list!![0])
                    data.list!!.remove(data.list!![0])
                }
                2 -> {
                    rankHeadList.add(data.list!![0])
                    rankHeadList.add(data.list!![1])
                    data.list!!.remove(data.list!![0])
                    data.list!!.remove(data.list!![0])
                }
                0 -> {
                }
                else -> {
                    data.list?.get(0)?.let { rankHeadList.add(it) }
                    data.list?.get(1)?.let { rankHeadList.add(it) }
                    data.list?.get(2)?.let { rankHeadList.add(it) }
                    data.list?.remove(data.list!![0])
                    data.list?.remove(data.list!![0])
                    data.list?.remove(data.list!![0])
                }
            }
            // 是否在排行榜
            // -1:未在排行榜中
            var rankStatus = data.userInfo?.rankingNum ?: -1
            if (rankStatus <= 0) {
                binding.tvRankStatus.text = "未上榜"
            } else {
                binding.tvRankStatus.text = String.format("排名：%s", rankStatus)
            }
            binding.tvMyNickName.text = data.userInfo?.nickname
            GlideUtils.loadImg(
                binding.ivAvatar,
                data.userInfo?.portraituri,
                1,
                true
            )
            binding.tvMyLv.text = String.format("Lv%s", data.userInfo?.level)
            // Type 3 is the level ranking. It shows the grade through FaceManager, with level 0
            // when missing. The other types show the ranking points with a plus sign, for example
            // "+120".
            when (requireArguments().getInt("type")) {
                // 等级排行榜
                3 -> {
                    val level: Int = data.userInfo?.level ?: 0
                    FaceManager.handlerGradeText(binding.tvMyExperience, level)
                }
                else -> {
                    binding.tvMyExperience.text =
                        String.format("+%s", data.userInfo?.rankingPoint)
                }
            }
            // Sends the user's isRanking flag, or 0 when it is missing, to EventBus subscribers
            // outside this fragment.
            EventBus.getDefault().post(
                EvenRankStatusModel(
                    data.userInfo?.isRanking ?: 0
                )
            )
            // A header item carrying rankHeadList is put at index 0, so the adapter gets the top
            // entries as its first row and the remaining ranks after it.
            data.list?.add(
                0, RankingItem(
                    0, "", "", 0, "", "", "", null, true, rankHeadList
                )
            )
            onLoadFinish(true, data.list)
        } else {
            // Pages after the first are appended as received, with no header and no user-row
            // update.
            onLoadMoreFinish(true, data.list)
        }
    }

    override fun getRecyclerAdapter(): BaseRecyclerAdapter<RankingItem> {
        return RankingAdapter(ArrayList()).apply {
            // The adapter gets the same type value that the requests use.
            setRankType(requireArguments().getInt("type"));
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
