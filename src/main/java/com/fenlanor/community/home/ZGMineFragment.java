/*
 * Fills the base MineFragment's "mine" menu. Some entries are added only when the server app
 * config supplies a link. Taps are handled by each entry's drawable id: opening activities,
 * posting links on EventBus, or sharing a store link to WeChat. addMenuItems caches the app config
 * and the coupon count in fields that onMenuItemClick and bindItem read later, so it has to run
 * before either. The coupon entry shows a red dot while the count is above zero, and tapping the
 * entry clears it.
 */
package com.fenlanor.community.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenlanor.community.BuildConfig;
import com.fenlanor.community.R;
import com.fenlanor.community.mine.ApplicationAdditionActivity;
import com.fenlanor.community.mine.ZGSettingActivity;
import com.fenlanor.community.service.shoppermall.OrderManageActivity;
import com.fenlanor.mclient.client.ZghlMClient;
import com.fenlanor.mclient.client.beans.AppConfigInfo;
import com.fenlanor.mclient.client.utils.NetDataFormat;
import com.fenlanor.openui.base.BaseActivity;
import com.fenlanor.openui.beans.EventBusBean;
import com.fenlanor.openui.beans.MainItemInfo;
import com.fenlanor.openui.dialog.DialogAD;
import com.fenlanor.openui.ui.main.MineFragment;
import com.fenlanor.openui.ui.mine.MineMessageActivity;
import com.fenlanor.openui.utils.Platform;
import com.fenlanor.openui.utils.WXUtil;
import com.fenlanor.openui.utils.ZghlUtil;
import com.fenlanor.openui.wxapi.WXEntryActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZGMineFragment extends MineFragment {
    /**
     * Lazily created and shared, so every getInstance call returns the same fragment.
     */
    protected static ZGMineFragment instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static final synchronized ZGMineFragment getInstance() {
        if (instance == null) {
            instance = new ZGMineFragment();
        }
        return instance;
    }

    /**
     * Refreshed from the client in addMenuItems. A coupon tap sets it to zero and writes it back,
     * so the dot stays cleared.
     */
    private int couponCount = 0;
    /**
     * Parsed from the client's app config. If it is null, all four optional entries are skipped.
     */
    private AppConfigInfo appConfig;

    @Override
    public void addMenuItems(List<MainItemInfo> infoList) {
        appConfig = NetDataFormat.getDataByT(AppConfigInfo.class, ZghlMClient.getInstance().getAppConfig());
        couponCount = ZghlMClient.getInstance().getCouponCount();
        infoList.add(new MainItemInfo(getStringByID(R.string.applicationaddition), R.drawable.personal_kay_icon));
        infoList.add(new MainItemInfo(getStringByID(R.string.minemes_facephoto), R.drawable.personal_face_icon));
        infoList.add(new MainItemInfo(getStringByID(R.string.order_management), R.drawable.personal_dingdan_icon));
        // Each optional entry needs a non-empty link. A tap on one of them therefore means
        // appConfig was non-null when the menu was last built.
        if (appConfig != null) {
            if (!TextUtils.isEmpty(appConfig.getCoupon_ad()))
                infoList.add(new MainItemInfo(getStringByID(R.string.coupons), R.drawable.personal_youhuiquan));
            if (!TextUtils.isEmpty(appConfig.getActivity()))
                infoList.add(new MainItemInfo(getStringByID(R.string.activity), R.drawable.personal_huodon_icon));
            if (!TextUtils.isEmpty(appConfig.getFaq()))
                infoList.add(new MainItemInfo(getStringByID(R.string.lockuser_help), R.drawable.personal_bangzhu_icon));
            if (!TextUtils.isEmpty(appConfig.getShop_my()))
                infoList.add(new MainItemInfo(getStringByID(R.string.shop_mine), R.drawable.ic_personal_shop));
        }
        // The share entry needs both a WeChat app id and a store URL, because shareToWechat uses
        // both.
        if (!TextUtils.isEmpty(BuildConfig.WX_APP_ID) && !TextUtils.isEmpty(BuildConfig.STORE_DETAIL_URL)) {
            infoList.add(new MainItemInfo(getStringByID(R.string.share_to_friend), R.drawable.ic_personal_share));
        }
        // Added unconditionally and last, so settings always ends the list.
        infoList.add(new MainItemInfo(getStringByID(R.string.setting), R.drawable.personal_site_icon));
    }

    @Override
    public void onMenuItemClick(int imgId) {
        // Dispatch uses the icon id, so every entry needs a distinct drawable, or two entries
        // would share one case.
        switch (imgId) {
            case R.drawable.personal_kay_icon:
                startAct(ApplicationAdditionActivity.class);
                break;
            case R.drawable.personal_face_icon:
                startAct(MineMessageActivity.class);
                break;
            case R.drawable.personal_dingdan_icon:
                startAct(OrderManageActivity.class);
                break;
            case R.drawable.personal_youhuiquan:
                // The count is cleared before the link is posted. notifyDataSetChanged re-runs
                // bindItem so the red dot disappears. The zero check skips a needless write and
                // refresh.
                if (couponCount > 0) {
                    couponCount = 0;
                    ZghlMClient.getInstance().putCouponCount(couponCount);
                    adapter.notifyDataSetChanged();
                }
                // Posts code 10015 with the link as payload. Opening the link is left to whatever
                // subscribes to that code.
                EventBus.getDefault().post(new EventBusBean<>(0, 10015, appConfig.getCoupon_ad()));
                break;
            case R.drawable.personal_huodon_icon:
                EventBus.getDefault().post(new EventBusBean<>(0, 10015, appConfig.getActivity()));
                break;
            case R.drawable.personal_bangzhu_icon:
                EventBus.getDefault().post(new EventBusBean<>(0, 10015, appConfig.getFaq()));
                break;
            case R.drawable.personal_site_icon:
                startAct(ZGSettingActivity.class);
                break;
            case R.drawable.ic_personal_shop:
                EventBus.getDefault().post(new EventBusBean<>(0, 10015, appConfig.getShop_my()));
                break;
            case R.drawable.ic_personal_share:
                shareToWechat();
                break;
        }
    }

    @Override
    protected void bindItem(ViewHolder holder, MainItemInfo item, int position) {
        super.bindItem(holder, item, position);
        // Sets visibility both ways on every bind, because recycled ViewHolders would otherwise
        // keep a stale dot.
        if (item.getImgID() == R.drawable.personal_youhuiquan && couponCount > 0) {
            holder.setVisible(R.id.red_dot, true);
        } else {
            holder.setVisible(R.id.red_dot, false);
        }
    }

    /**
     * 分享到微信
     */
    private void shareToWechat() {
        // Checks that WeChat is installed first; otherwise it only shows a toast.
        if (ZghlUtil.isAppInstalled(Platform.Wechat)) {
            // The share is posted to run later on the UI thread through contentView's queue.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    // The third argument disables the SDK's signature check.
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), BuildConfig.WX_APP_ID,
                            false);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = BuildConfig.STORE_DETAIL_URL;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    // The title is the app name followed by a fixed suffix, and the description
                    // fills a template with the app name.
                    msg.title = getStringByID(R.string.app_name_tag) + getString(R.string.wx_share_link_title_end);
                    msg.description = getString(R.string.wx_share_link_des_head, getStringByID(R.string.app_name_tag));
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_icon);
                    msg.thumbData = WXUtil.bitmapToBytes(thumb, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction id is "webpage" followed by the current milliseconds. For
                    // example, 123 gives "webpage123".
                    req.transaction = appendTimestamp("webpage");
                    req.message = msg;
                    // WXSceneSession sends the page to a chat, not to the timeline.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    startAct(WXEntryActivity.class);
                    api.sendReq(req);
                }
            });

        } else {
            showToast(getStringByID(R.string.service_wx_not_installed));
        }
    }

    /**
     * A null prefix returns the digits alone.
     */
    private String appendTimestamp(String prefix) {
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return prefix + System.currentTimeMillis();
        }
    }

    private void hideFooter() {
        // footerView comes from MineFragment. onResume calls this, so the footer is hidden on
        // every resume.
        footerView.setVisibility(View.GONE);
    }

    private void showAdDialog() {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        DialogAD dialogAD = new DialogAD((BaseActivity) getActivity());
        dialogAD.showDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideFooter();
    }
}
