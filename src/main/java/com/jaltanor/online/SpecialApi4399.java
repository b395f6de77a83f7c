/*
 * Collects fixed call names, data keys, result codes and feature ids used by a special API layer,
 * plus one lookup that turns a feature id into a Chinese display name. The name constants identify
 * calls, the PARAM_KEY and KEY constants name entries in request or result data, and the CODE
 * constants give outcomes. AssiFunc groups the feature ids, numbered by thousands: 1xxx for
 * sharing, 2xxx for notice, picture and service, 3xxx for web pages, 4xxx for the menu and 5xxx
 * for the circle. No state is held and no call order is needed.
 */
package com.jaltanor.online;

public class SpecialApi4399 {

    public static final String API_4399Share = "4399Share";

    public static final String API_4399UploadPictureFunc = "4399UploadPictureFunc";


    public static final String API_4399SenselessAccountSetFunc = "4399SenselessAccountSetFunc";


    public static final String API_4399CheckAssiSupportFunc = "4399CheckAssiFupportFunc";
    public static final String API_4399AssiSupportFunc = "4399AssiSupportFunc";

    public static final String API_4399LoginByQRCodeFunc = "4399LoginByQRCodeFunc";
    public static final String API_4399ConfirmQRCodeLoginFunc = "4399ConfirmQRCodeLoginFunc";

    public static final String Ssjj_SDK_API_VERSION = "3.7.13.0";
    public static final String Ssjj_ASSI_API_VERSION = "3.7.6.0";

    public static final String KEY_ASSI_FUNCS = "4399_api_assi_funcs";

    /**
     * Upload progress uses two separate keys, one named for the total and one for the current
     * amount.
     */
    public static final String KEY_UPLOAD_LOADING_TOTAL_FUNCS = "4399_api_upload_loading_total_funcs";
    public static final String KEY_UPLOAD_LOADING_CURRENT_FUNCS = "4399_api_upload_loading_current_funcs";

    /**
     * Success is 1 and failure 0, so a 0 result under these codes means failure.
     */
    public static final int CODE_SUCCEED = 1;
    public static final int CODE_FAILED = 0;

    /**
     * Loading and cancel take 3 and 2, which keeps all four outcome codes distinct so one switch
     * can tell them apart.
     */
    public static final int CODE_LOADING = 3;
    public static final int CODE_CANCLE = 2;

    /**
     * The support-list outcome reuses the numbers 1 and 0 of CODE_SUCCEED and CODE_FAILED.
     */
    public static final int CODE_4399_GET_ASSI_SUPPORT_LIST_SUCCEED = 1;
    public static final int CODE_4399_GET_ASSI_SUPPORT_LIST_FAILED = 0;

    public static final String PARAM_KEY_SHARE_TYPE = "4399_param_share_type";
    public static final String PARAM_KEY_UPLOAD_PICTURE = "4399_param_upload_picture";
    public static final String PARAM_KEY_SHARE_ITEM_TITLE = "4399_param_share_item_title";
    public static final String PARAM_KEY_SHARE_ITEM_DESC = "4399_param_share_item_desc";
    public static final String PARAM_KEY_SHARE_ITEM_LINK = "4399_param_share_item_link";
    public static final String PARAM_KEY_SHARE_ITEM_IMAGE_PATH = "4399_param_share_item_image_path";
    public static final String PARAM_KEY_SHARE_ITEM_IS_ADD_PARMS = "4399_param_share_item_is_add_params";
    public static final String PARAM_KEY_UPLOAD_IS_SHRINK = "4399_param_upload_is_shrink";


    public static final String PARAM_KEY_QRC_URL = "4399_param_qrc_url";

    /**
     * 功能id
     *
     */
    public static class AssiFunc{

        /**
         * 功能id：分享游戏
         */
        public static final int SHARE_GAME = 1001;

        /**
         * 功能id：分享图片
         */
        public static final int SHARE_IMG = 1002;

        /**
         * 功能id：通知
         */
        public static final int NOTICE = 2001;
        /**
         * 功能id：图片
         */
        public static final int SHOW_PIC = 2002;


        /**
         * 功能id：客服
         */
        public static final int SHOW_OCS = 2003;

        /**
         * 功能id：个人中心
         */
        public static final int WEB_USER = 3001;
        /**
         * 功能id：论坛
         */
        public static final int WEB_BBS = 3002;
        /**
         * 功能id：充值
         */
        public static final int WEB_CHARGE = 3003;
        /**
         * 功能id：官网
         */
        public static final int WEB_HOME = 3004;
        /**
         * 功能id：活动
         */
        public static final int WEB_ACTIVITY = 3005;
        /**
         * 功能id：礼包
         */
        public static final int WEB_GIFT = 3006;

        /**
         * 功能id：菜单隐藏
         */
        public static final int MENU_HIDE = 4001;

        /**
         * 功能id：圈子
         */
        public static final int SHOW_SOCIETY = 5001;

        /**
         * Maps a feature id to its label through a switch; every id constant above has a case, and
         * MENU_HIDE returns the shorter hide label instead of the full menu-hide label in its doc
         * comment. An id outside the list, such as 6001, reaches default and returns the
         * placeholder that was set first.
         */
        public static String getNameById(int id){
            // Set before the switch so that any unknown id still gets a non-null label.
            String result = "新东西?";
            switch (id){
                case SHARE_GAME:
                    result = "分享游戏";
                    break;
                case SHARE_IMG:
                    result = "分享图片";
                    break;
                case NOTICE:
                    result = "通知";
                    break;
                case SHOW_PIC:
                    result = "图片";
                    break;
                case SHOW_OCS:
                    result = "客服";
                    break;
                case WEB_ACTIVITY:
                    result = "活动";
                    break;
                case WEB_BBS:
                    result = "论坛";
                    break;
                case WEB_CHARGE:
                    result = "充值";
                    break;
                case WEB_GIFT:
                    result = "礼包";
                    break;
                case WEB_HOME:
                    result = "官网";
                    break;
                case WEB_USER:
                    result = "个人中心";
                    break;
                case MENU_HIDE:
                    result = "隐藏";
                    break;
                case SHOW_SOCIETY:
                    result = "圈子";
                    break;
                default:
                    break;
            }
            return result;
        }
    }
}
