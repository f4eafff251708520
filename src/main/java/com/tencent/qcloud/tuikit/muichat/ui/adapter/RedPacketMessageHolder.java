/*
 * Renders a red-packet chat message and drives claiming it. Each bind converts the custom
 * element's payload in place with AesUtils.customGetNewData, parses it as RedPacketMessage JSON,
 * validates it, then sets the status label and dimming. A tap runs openRedPacket, which calls
 * checkRedPacket on the server, verifies the sender through checkRedInfo when the message is from
 * someone else, and then opens the detail page or shows OpenRedPackDialog via openRed. Server
 * outcomes are written back into the custom data through customEncrypt and pushed with
 * ChatLayoutSetting.modifyMessage. All requests and screens use
 * MyActivityManager.getCurrentActivity(), cast to FragmentActivity for the task factory.
 */
package com.tencent.qcloud.tuikit.muichat.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.im.sdk.base.MyActivityManager;
import com.im.sdk.base.common.MyLocalUserRepository;
import com.im.sdk.base.network.http.exception.HttpResponseException;
import com.im.sdk.base.network.timhttp.http.model.RedPacketInfoModel;
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory;
import com.im.sdk.base.repository.OnSimpleTaskListener;
import com.im.sdk.base.rx.task.ControllerTaskFactory;
import com.im.sdk.base.utils.AesUtils;
import com.im.sdk.base.utils.DataUtils;
import com.im.sdk.base.utils.ViewUtils;
import com.im.sdk.base.widget.OnIntervalClickListener;
import com.im.sdk.base.widget.utils.TipHelper;
import com.tencent.qcloud.tuikit.muichat.model.RedPacketMessage;
import com.tencent.qcloud.tuikit.muichat.ui.RedPacketInfoFragment;
import com.tencent.qcloud.tuikit.muichat.ui.dialog.OpenRedPackDialog;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.setting.ChatLayoutSetting;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

import java.io.IOException;

public class RedPacketMessageHolder extends MessageContentHolder {
    public static final String TAG = "RedPacketMessageHolder";
    private RelativeLayout rlParent;
    private TextView tvRedPacketState;
    private TextView tvRedPacketDes;
    private TextView tvError;

    /**
     * checkRedInfo calls exactly one of these for each response that reaches its onNext. A failed
     * request reaches neither method.
     */
    interface OnCheckListener {
        void onCheckFail();

        void onCheckSuccess();
    }

    public RedPacketMessageHolder(View itemView) {
        super(itemView);
        rlParent = itemView.findViewById(R.id.rl_red_packet_custom_message);
        tvRedPacketState = itemView.findViewById(R.id.tv_red_packet_state);
        tvRedPacketDes = itemView.findViewById(R.id.tv_red_packet_title);
        tvError = itemView.findViewById(R.id.tv_error_layout);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_redpacket_custom_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // The shared bubble background and padding are cleared so the packet layout replaces the
        // standard bubble. The frame is made clickable because the tap handler below opens the
        // packet.
        msgArea.setBackgroundResource(R.drawable.bg_trans);
        msgArea.setPadding(0, 0, 0, 0);
        msgContentFrame.setClickable(true);
        // The converted text overwrites the stored bytes. openRedPacket later parses the data with
        // no conversion step of its own, so it depends on this replacement having happened.
        if (msg.getV2TIMMessage().getCustomElem().getData() != null) {
            msg.getV2TIMMessage().getCustomElem().setData(AesUtils.INSTANCE.customGetNewData(new String(msg.getV2TIMMessage().getCustomElem().getData())).getBytes());
        } else {
            msg.getV2TIMMessage().getCustomElem().setData("".getBytes());
        }
        if (msg.getV2TIMMessage().getCustomElem().getData() == null ||
                TextUtils.isEmpty(new String(msg.getV2TIMMessage().getCustomElem().getData()))) {
            // Alpha is reset to 1 before hiding the packet, so a recycled view does not keep a 0.8
            // alpha left over from an earlier message.
            ViewUtils.setAlphaAllView(rlParent, 1);
            rlParent.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            return;
        }
        RedPacketMessage parsed;
        try {
            parsed = new Gson().fromJson(new String(msg.getV2TIMMessage().getCustomElem().getData()), RedPacketMessage.class);
        } catch (JsonParseException e) {
            parsed = null;
        }
        RedPacketMessage redPacketMessage = parsed;
        // The || chain short-circuits, so parseDouble and parseInt run only after the format
        // checks have passed. For example, money "0.00" fails the > 0 check, and count "-1" fails
        // isDigitsOnly because of the minus sign. Either one shows the error view.
        if (redPacketMessage == null
                || TextUtils.isEmpty(redPacketMessage.giftId)
                || TextUtils.isEmpty(redPacketMessage.redPacketState)
                || TextUtils.isEmpty(redPacketMessage.redPacketMoney)
                || !DataUtils.isDoubleOrFloat(redPacketMessage.redPacketMoney)
                || Double.parseDouble(redPacketMessage.redPacketMoney) <= 0
                || TextUtils.isEmpty(redPacketMessage.redPacketCount)
                || !TextUtils.isDigitsOnly(redPacketMessage.redPacketCount)
                || Integer.parseInt(redPacketMessage.redPacketCount) <= 0) {
            ViewUtils.setAlphaAllView(rlParent, 1);
            rlParent.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            return;
        }
        rlParent.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
        tvRedPacketDes.setText(redPacketMessage.redPacketTitle);

        // This becomes true only when the packet is in state "0" and the logged-in user's
        // tencentId is in getRedPacketIdtList.
        boolean isGroupMyRedState = false;
        // Alpha is 0.8 for any state other than "0". For state "0", alpha is 0.8 only in a group
        // chat where the current user is already listed, and 1 otherwise. For example, state "0"
        // in a one-to-one chat with the user listed still gives alpha 1.
        if ("0".equals(redPacketMessage.redPacketState)) {
            for (String id : redPacketMessage.getRedPacketIdtList) {
                if (id.equals(MyLocalUserRepository.getInstance().getLoginInfo().getTencentId())) {
                    isGroupMyRedState = true;
                    break;
                }
            }
            if (msg.isGroup() && isGroupMyRedState) {
                ViewUtils.setAlphaAllView(rlParent, 0.8f);
            } else {
                ViewUtils.setAlphaAllView(rlParent, 1);
            }
        } else {
            ViewUtils.setAlphaAllView(rlParent, 0.8f);
        }

        boolean finalIsGroupMyRedState = isGroupMyRedState;
        // The label texts mean: "0" is claim packet, "1" is claimed, "2" is expired, and "3" is
        // all taken. Any other code hides the label. Empty codes were already rejected above, so
        // this switch never receives an empty string.
        switch (redPacketMessage.redPacketState) {
            case "0":
                tvRedPacketState.setVisibility(View.VISIBLE);
                // In a group, state "0" still reads as claimed for a member who has already taken
                // a share.
                if (msg.isGroup() && finalIsGroupMyRedState) {
                    tvRedPacketState.setText("已领取");
                } else {
                    tvRedPacketState.setText("领取红包");
                }
                break;
            case "1":
                tvRedPacketState.setVisibility(View.VISIBLE);
                tvRedPacketState.setText("已领取");
                break;
            case "2":
                tvRedPacketState.setVisibility(View.VISIBLE);
                tvRedPacketState.setText("已过期");
                break;
            case "3":
                tvRedPacketState.setVisibility(View.VISIBLE);
                tvRedPacketState.setText("已抢完");
                break;
            default:
                tvRedPacketState.setVisibility(View.GONE);
                break;
        }

        // Returning false leaves the long press unconsumed, and no long-press action is set here.
        msgContentFrame.setOnLongClickListener(view -> false);

        msgContentFrame.setOnClickListener(new OnIntervalClickListener() {
            @Override
            public void doClick(View v) {
                // Every step of opening a packet needs the current activity, so taps are ignored
                // while it is null.
                if (MyActivityManager.getCurrentActivity() != null) {
                    Log.e("redstatus", new String(msg.getV2TIMMessage().getCustomElem().getData()));
                    openRedPacket(msg);
                }
            }
        });
    }

    /**
     * Loads packet details with getRedPackInfo(1, giftId) and reports through onCheckListener.
     * Only onNext is overridden, so request errors go to the default OnSimpleTaskListener handling
     * and neither callback runs.
     */
    private void checkRedInfo(String giftId, String type, String msgSenderId, OnCheckListener onCheckListener) {
        ControllerTaskFactory.single((FragmentActivity) MyActivityManager.getCurrentActivity(), ServiceIMFactory.getInstance().getIMService().getRedPackInfo(1, giftId)).execute(new OnSimpleTaskListener<RedPacketInfoModel, Throwable>() {

            @Override
            public void onNext(RedPacketInfoModel redPacketInfoModel) {
                if (!TextUtils.equals(redPacketInfoModel.getUserTencentId(), msgSenderId)) {/*发送相对于接口返回命令相等*/
                    onCheckListener.onCheckFail();
                    return;
                }
                // For type "0" with at least two entries in getChild(), the entry at index 1 must
                // have been received by the local userId. With zero or one entry, this check is
                // skipped and the result is success.
                if ("0".equals(type)) {
                    if (redPacketInfoModel.getChild().size() > 1) {
                        RedPacketInfoModel.Child firstChild = redPacketInfoModel.getChild().get(1);
                        if (!TextUtils.equals(firstChild.getGetUserId(), MyLocalUserRepository.getInstance().getUserId())) {
                            onCheckListener.onCheckFail();
                            return;
                        }
                    }
                }
                onCheckListener.onCheckSuccess();
            }
        });
    }

    private void openRedPacket(TUIMessageBean msg) {
        // This parses the already-converted data with no try block, unlike the bind step. A null
        // result shows the "红包信息错误" (red packet info error) toast.
        RedPacketMessage redPacketMessage = new Gson().fromJson(new String(msg.getV2TIMMessage().getCustomElem().getData()), RedPacketMessage.class);
        if (redPacketMessage == null) {
            TipHelper.showToast("红包信息错误");
            return;
        }
        // checkRedPacket must succeed before anything opens. Its error codes are handled in
        // onError below.
        ControllerTaskFactory.single((FragmentActivity) MyActivityManager.getCurrentActivity(), ServiceIMFactory.getInstance().getIMService().checkRedPacket(redPacketMessage.giftId)).execute(new OnSimpleTaskListener<Object, Throwable>() {
            @Override
            public void onNext(Object o) {
                // Membership is computed again from the parsed data rather than reused from the
                // bind, so it reflects any id appended by openRed after that bind.
                boolean isGroupMyRedState = false;
                for (String id : redPacketMessage.getRedPacketIdtList) {
                    if (id.equals((MyLocalUserRepository.getInstance().getLoginInfo().getTencentId()))) {
                        isGroupMyRedState = true;
                        break;
                    }
                }
                boolean finalIsGroupMyRedState = isGroupMyRedState;
                // Only packets sent by someone else go through the checkRedInfo verification. On
                // failure, the user sees the "非法红包信息！！！" (invalid red packet info) toast and
                // nothing opens.
                if (!msg.isSelf()) {
                    checkRedInfo(
                            redPacketMessage.giftId,
                            redPacketMessage.redType,
                            msg.getSender(), new OnCheckListener() {
                                @Override
                                public void onCheckFail() {
                                    TipHelper.showToast("非法红包信息！！！");
                                }

                                @Override
                                public void onCheckSuccess() {
                                    // && binds tighter than ||. This branch runs only when
                                    // msg.isSelf() is false, so here only list membership can send
                                    // the user to the detail page.
                                    if ("0".equals(redPacketMessage.redType) && msg.isSelf() || finalIsGroupMyRedState) {
                                        RedPacketInfoFragment.redirectTo(MyActivityManager.getCurrentActivity(), redPacketMessage.giftId);
                                    } else {
                                        openRed(msg, redPacketMessage);
                                    }
                                }
                            });

                } else {
                    // For your own message the test is (redType "0" and self) or listed. For
                    // example, redType "0" goes to the detail page, while redType "1" with the
                    // user not listed opens the dialog.
                    if ("0".equals(redPacketMessage.redType) && msg.isSelf() || finalIsGroupMyRedState) {
                        RedPacketInfoFragment.redirectTo(MyActivityManager.getCurrentActivity(), redPacketMessage.giftId);
                    } else {
                        openRed(msg, redPacketMessage);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // Codes 530 and 531 are both treated as a finished packet: the detail page opens
                // and the stored state is rewritten. Only 531 also shows the toast saying it timed
                // out and was returned.
                if (t instanceof HttpResponseException) {
                    HttpResponseException exception = (HttpResponseException) t;
                    //红包失效了或者过时了
                    if (exception.code() == 530 || exception.code() == 531) {
                        if (exception.code() == 531) {
                            TipHelper.showToast("该红包超时未领取，已退回");
                        }
                        RedPacketInfoFragment.redirectTo(MyActivityManager.getCurrentActivity(), redPacketMessage.giftId);
                        RedPacketMessage redPacketMessage1 = new Gson().fromJson(new String(msg.getV2TIMMessage().getCustomElem().getData()), RedPacketMessage.class);
                        // Code 531 maps to "2" (expired). Code 530 maps to "3" in a group and "1"
                        // otherwise, so 530 in a group is shown as all taken on the next bind.
                        redPacketMessage1.redPacketState = exception.code() == 531 ? "2" : ((msg.isGroup()) ? "3" : "1");
                        // The updated JSON is stored in customEncrypt form and pushed with
                        // modifyMessage, so the saved message carries the new state.
                        msg.getV2TIMMessage().getCustomElem().setData(ChatLayoutSetting.getInstance(MyActivityManager.getCurrentActivity()).customEncrypt(new Gson().toJson(redPacketMessage1)).getBytes());
                        ChatLayoutSetting.getInstance(MyActivityManager.getCurrentActivity()).modifyMessage(msg);
                        return;
                    }
                }
                // Any other failure, including other HTTP codes, goes to the default error
                // handling.
                super.onError(t);
            }
        });
    }

    /**
     * Shows the open dialog with the sender's avatar, nickname and the packet title. Opening calls
     * openGetRedPacket, and a successful grab animates, plays a sound, updates the stored message
     * and then moves to the detail page.
     */
    private void openRed(TUIMessageBean msg, RedPacketMessage redPacketMessage) {

        new OpenRedPackDialog.Builder(MyActivityManager.getCurrentActivity()).setAvatar(msg.getFaceUrl())
                .setNickName(msg.getNickName()).setRedDes(redPacketMessage.redPacketTitle)
                .setPositiveButton(new OpenRedPackDialog.Builder.IOpenListener() {

                    @Override
                    public void open(Dialog dialog, ObjectAnimator objectAnimator) {

                        // The one-element array lets the anonymous callback store its result,
                        // because captured locals must be effectively final.
                        RedPacketInfoModel mRedPacketInfoModel[] = new RedPacketInfoModel[1];
                        ControllerTaskFactory.single((FragmentActivity) MyActivityManager.getCurrentActivity(), ServiceIMFactory.getInstance().getIMService().openGetRedPacket(redPacketMessage.giftId)).execute(new OnSimpleTaskListener<RedPacketInfoModel, Throwable>() {
                            @Override
                            public void onNext(RedPacketInfoModel redPacketInfoModel) {
                                mRedPacketInfoModel[0] = redPacketInfoModel;
                                //抢到了
                                if (redPacketInfoModel.getGiftStatus() == 2) {
                                    objectAnimator.start();
                                    AssetManager assetManager = MyActivityManager.getCurrentActivity().getResources().getAssets();
                                    MediaPlayer mMediaPlayer =
                                            new MediaPlayer();
                                    // The player releases itself when playback completes, and the
                                    // catch below releases it if loading fails.
                                    mMediaPlayer.setOnCompletionListener(MediaPlayer::release);
                                    // MediaPlayer.prepare blocks until the asset is loaded, so
                                    // loading and playback run on a separate thread instead of the
                                    // callback's thread.
                                    new Thread(() -> {
                                        AssetFileDescriptor afd = null;
                                        try {
                                            afd = assetManager.openFd("open_red_music2.mp3");
                                            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                                            // 播放之前，一定要准备资源
                                            mMediaPlayer.prepare();
                                            mMediaPlayer.start();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            mMediaPlayer.release();
                                        } finally {
                                            // The asset descriptor is closed whether or not
                                            // playback started. The player has already received
                                            // its file descriptor by then.
                                            if (afd != null) {
                                                try {
                                                    afd.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }).start();
                                    // The message is re-parsed instead of reusing
                                    // redPacketMessage, so the update starts from the bytes
                                    // currently stored on the message.
                                    RedPacketMessage redPacketMessage1 = new Gson().fromJson(new String(msg.getV2TIMMessage().getCustomElem().getData()), RedPacketMessage.class);
                                    // A group grab appends the user's tencentId to the claimant
                                    // list, and the bind then shows "已领取" (claimed) to that user.
                                    // A one-to-one grab sets the state to "1" instead.
                                    if (msg.isGroup()) {
                                        redPacketMessage1.getRedPacketIdtList.add(MyLocalUserRepository.getInstance().getLoginInfo().getTencentId());
                                    } else {
                                        redPacketMessage1.redPacketState = "1";
                                    }

                                    msg.getV2TIMMessage().getCustomElem().setData(ChatLayoutSetting.getInstance(MyActivityManager.getCurrentActivity()).customEncrypt(new Gson().toJson(redPacketMessage1)).getBytes());
                                    ChatLayoutSetting.getInstance(MyActivityManager.getCurrentActivity()).modifyMessage(msg);
                                    // A tip message is sent with the sender's nickname, the sender
                                    // id and the packet's redType.
                                    ChatLayoutSetting.getInstance(MyActivityManager.getCurrentActivity()).sendTipMsg(msg.getNickName(), msg.getSender(), redPacketMessage1.redType);
                                    // After 1500 ms the animator is cancelled.
                                    // ObjectAnimator.cancel also fires onAnimationEnd, so the
                                    // listener below dismisses the dialog and opens the detail
                                    // page.
                                    new Handler().postDelayed(objectAnimator::cancel, 1500);
                                } else {
                                    TipHelper.showToast("手慢啦~没抢到红包");

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // On failure the animator is still cancelled after 1500 ms, after
                                // the default error handling runs.
                                new Handler().postDelayed(objectAnimator::cancel, 1500);
                            }
                        });

                        // This listener is attached after the request is issued. It dismisses the
                        // dialog and opens the detail page whenever the animation ends.
                        objectAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                dialog.dismiss();
                                // Listeners are removed after the first end, so the
                                // dismiss-and-redirect runs only once per opening.
                                objectAnimator.removeAllListeners();
                                RedPacketInfoFragment.redirectTo(MyActivityManager.getCurrentActivity(), redPacketMessage.giftId);
                            }
                        });
                    }

                    @Override
                    public void toDetail() {
                        RedPacketInfoFragment.redirectTo(MyActivityManager.getCurrentActivity(), redPacketMessage.giftId);
                    }
                })
                .setCancelable(true).create().show();
    }
}
