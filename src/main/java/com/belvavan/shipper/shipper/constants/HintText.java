/*
 * Groups user-facing prompt and result strings by screen area (login, wallet, insurance and so on)
 * in nested static final classes holding only constants. The same text often appears under several
 * groups, such as the phone-format message, and each is its own literal. Editing one therefore
 * leaves the others unchanged. Numbers written inside the messages are text only; nothing here
 * enforces them.
 */
package com.belvavan.shipper.shipper.constants;

public final class HintText {

    /**
     * These top-level phone and code prompts repeat the text of matching constants in Wallet,
     * Setting, Register and Orther.
     */
    public static final String PLEASE_INPUT_PHONE = "请输入手机号";
    public static final String PHONE_ERROR = "请输入正确的手机号";
    public static final String PLEASE_INPUT_CODE = "请输入验证码";
    public static final String CODE_ERROR = "验证码错误";

    /**
     * Holds only the freight quote prompt.
     */
    public static final class Car{
        public static final String PLEASE_INPUT_FREIGHT = "请输入运费报价";
    }

    /**
     * Has the same text as Goods.RELEASE_SUCCESS, but the two are independent constants.
     */
    public static final class Order{
        public static final String RELEASE_SUCCESS = "发布成功";
    }

    /**
     * Holds prompts for personal and company identity verification. It includes both a general ID
     * photo prompt and separate front and back photo prompts.
     */
    public static final class Auth{
        public static final String PLEASE_UPLOAD_ID_PHOTO = "请上传身份证照片";
        public static final String PLEASE_INPUT_RIGHT_ID = "请输入合法的身份证号";
        public static final String PLEASE_INPUT_REAL_NAME = "请输入合法的真实姓名";
        public static final String PLEASE_INPUT_RIGHT_FORMAT_PHONE = "请输入正确的手机号";
        public static final String PLEASE_INPUT_COMPANY_NAME = "请输入公司名称";
        public static final String PLEASE_INPUT_COMPANY_ADDRESS = "请输入公司地址";
        public static final String PLEASE_UPLOAD_BUSINESS_LICENSE = "请上传营业执照照片";
        public static final String PLEASE_UPLOAD_ID_FRONT = "请上传正面身份证照片";
        public static final String PLEASE_UPLOAD_ID_BACK = "请上传反面身份证照片";
        /**
         * Says the submission was received and is awaiting review, unlike AUTH_SUCCESS, which
         * reports that verification succeeded.
         */
        public static final String AUTH_INFO_SUBMIT_SUCCESS = "已提交成功，请耐心等待审核！";
        public static final String AUTH_SUCCESS = "认证成功";
    }

    public static final class Feedback{
        public static final String SUBMIT_FEEDBACK_SUCCESS = "我们已收到您的宝贵意见，竭诚为您提供优质服务。";
    }

    /**
     * Holds prompts for the insurance policy form: holder details, start and end places, goods,
     * waybill number, packing and insured amount, plus the result of downloading the policy.
     */
    public static final class Insurance {
        public static final String PLEASE_INPUT_POLICY_HOLDER_NAME = "请输入投保人姓名";
        public static final String PLEASE_INPUT_POLICY_HOLDER_PHONE = "请输入投保人电话";
        public static final String POLICY_HOLDER_PHONE_ERROR = "投保人电话号码格式错误";
        public static final String PLEASE_SELECT_START_ADDRESS = "请选择起运地";
        public static final String PLEASE_SELECT_END_ADDRESS = "请选择目的地";
        public static final String PLEASE_INPUT_GOODS_NAME = "请输入货物名称";
        public static final String PLEASE_INPUT_ORDER_NUMBER = "请输入运单号";
        public static final String PLEASE_INPUT_GOODS_COUNT_PACKING = "请输入数量包装";
        public static final String PLEASE_INPUT_INSURANCE_AMOUNT = "请输入保险金额";
        /**
         * The 1000 figure lives only in this text, so any threshold used elsewhere must be kept in
         * step with the string by hand.
         */
        public static final String INSURANCE_AMOUNT_LESS_THAN_1000 = "保险金额不足1000";
        public static final String POLICY_DOWNLOAD_SUCCESS = "保单下载成功";
        public static final String PLEASE_SELECT_SUBJECT = "请选择标的";
        /**
         * Its text is identical to PLEASE_INPUT_POLICY_HOLDER_NAME, so both prompts read the same
         * to the user.
         */
        public static final String PLEASE_INPUT_IMSURED_PERSON_NAME = "请输入投保人姓名";
        public static final String POLICY_DOWNLOAD_FAILED = "保单下载失败";
    }

    /**
     * Holds prompts for a company listing: city choices, number of pin-to-top days, contact
     * details, photo, freight types and tags.
     */
    public static final class YellowPage{
        public static final String PLEASE_SELECT_MAIN_CITY = "请选择主要城市";
        public static final String PLEASE_SELECT_END_CITY = "请选择重点城市";
        public static final String PLEASE_SELECT_START_CITY = "请输选择起始城市";
        public static final String PLEASE_SELECT_ORTHER_CITY = "请选择其他城市";
        public static final String PLEASE_INPUT_DAYS = "请输入置顶天数";
        public static final String PLEASE_INPUT_COMPANY_PHONE = "请输入业务电话";
        public static final String PLEASE_INPUT_ADDRESS = "请输入联系地址";
        public static final String PLEASE_INPUT_COMPANY_NAME = "请输入企业全称";
        public static final String DAYS_ERROR = "置顶天数格式错误";
        public static final String PLEASE_UPLOAD_PHOTO = "请上传图片";
        public static final String AT_LEAST_ONE_TRANS_TYPE = "请至少选择一种货运类型";
        public static final String AT_LEAST_ONE_TAG = "请至少选择一种特殊标签";
        public static final String INFO_NOT_FILLED_IN = "息未填写";
        /**
         * The text says pin-to-top days cannot exceed 100; that limit appears only in this string.
         */
        public static final String DAYS_LESS_THAN_100 = "置顶天数不能超过100天";
        /**
         * Keeps the business phone message apart from CONTACT_NUMBER_ERROR below, so the two
         * fields report distinct wording.
         */
        public static final String PHONE_ERROR = "业务电话格式不正确";
        public static final String CONTACT_NUMBER_ERROR = "联系电话格式不正确";
    }

    /**
     * Holds prompts for posting cargo: goods, loading and unloading details, vehicle needs,
     * volume, weight and shipper details.
     */
    public static final class Goods{
        public static final String PLEASE_INPUT_GOODS_INFO = "请输入货物信息";
        public static final String PLEASE_INPUT_LOAD_INFO = "请输入装货信息";
        public static final String PLEASE_INPUT_UNLOAD_INFO = "请输入卸货信息";
        public static final String PLEASE_INPUT_CAR_NEED = "请选择用车需求";
        public static final String PLEASE_INPUT_GOODS_NAME = "请输入货物品名";
        public static final String PLEASE_INPUT_GOODS_VOLUME = "请输入货物体积";
        public static final String PLEASE_INPUT_GOODS_WEIGHT = "请输入货物重量";
        public static final String PLEASE_INPUT_SHIPPER_NAME = "请输入发货人姓名";
        public static final String PLEASE_INPUT_SHIPPER_PHONE = "请输入发货人电话";
        public static final String PLEASE_INPUT_SHIPPER_ADDRESS = "请输入发货人地址";
        public static final String PHONE_ERROR = "请输入正确的手机号";
        public static final String RELEASE_SUCCESS = "发布成功";
    }

    /**
     * Holds prompts and results for wallet actions: adding a bank card, recharge, cash withdrawal,
     * paying and changing the pay password.
     */
    public static final class Wallet{
        public static final String PLEASE_INPUT_PHONE = "请输入手机号";
        public static final String PLEASE_INPUT_RIGHT_PHONE = "请输入正确的手机号";
        public static final String PLEASE_INPUT_CODE = "请输入验证码";
        public static final String CODE_ERROR = "验证码错误";
        public static final String ADD_SUCCESS = "添加成功";
        public static final String BALANCE_NOT_ENOUGH = "余额不足";
        public static final String PAY_FAILED = "支付失败";
        public static final String PAY_CANCELED = "取消支付";
        public static final String PLEASE_INPUT_NAME = "请输入姓名";
        public static final String PLEASE_INPUT_ID = "请输入身份证号";
        public static final String PLEASE_INPUT_BANK_CARD = "请输入银行卡号";
        public static final String PLEASE_INPUT_AMOUNT_OF_CASH = "请输入提现金额";
        public static final String PLEASE_INPUT_OLD_PAY_PASSWORD = "请输入原密码";
        /**
         * Asks for a fixed 6-digit pay password, unlike the 6 to 15 login password range used in
         * Setting, FindPassword, Register and Constants.Limit.
         */
        public static final String PLEASE_INPUT_NEW_PAY_PASSWORD = "请输入6位新密码";
        public static final String PLEASE_SELECT_PAY_TYPE = "请选择支付方式";
        public static final String PLEASE_CONFIRM_PAY_PASSWORD = "请确认密码";
        public static final String CHANGE_PAY_PASSWORD_SUCCESS = "修改成功";
        public static final String OLD_PAY_PASSWORD_ERROR = "原密码输入错误";
        public static final String NEW_PAY_PASSWORD_NOT_MATCH = "新密码输入不一致";
        public static final String PAY_SUCCESS = "支付成功";
        public static final String PLEASE_INTPUT_RECHARGE_AMOUNT ="请输入充值金额";
    }

    /**
     * Holds messages for changing the phone number, changing the login password and clearing the
     * cache.
     */
    public static final class Setting{
        public static final String PLEASE_INPUT_NEW_PHONE = "请输入新手机号";
        public static final String PLEASE_INPUT_CODE = "请输入验证码";
        public static final String PHONE_ERROR = "请输入正确的手机号";
        public static final String CODE_ERROR = "验证码错误";
        public static final String CLEAR_DONE = "清理完成";
        /**
         * Restates the 6 to 15 range of Constants.Limit as literal text rather than building it
         * from those fields.
         */
        public static final String PASSWORD_FORMAT_ERROR = "请输入6-15位新密码";
        public static final String PLEASE_CONFIRM_PASSWORD = "请确认密码";
        public static final String PHONE_REGISTERED_PLEASE_LOGIN = "手机号已注册，请直接登录";
        public static final String CHANGE_PASSWORD_SUCCES = "修改成功";
        public static final String LOGIN_PASSWORD_ERROR = "请输入正确的登录密码";
        public static final String OLD_PASSWORD_ERROR = "原密码输入错误";
        public static final String NEW_PASSWORD_NOT_MATCH = "新密码输入不一致";
        public static final String PLEASE_INPUT_LOGIN_PASSWORD = "请输入登录密码";
        public static final String PLEASE_INPUT_OLD_PASSWORD = "请输入原密码";
        public static final String PLEASE_INPUT_NEW_PASSWORD = "请输入新密码";
    }

    public static final class Login{
        public static final String PHONE_UNREGISTERED = "手机号未注册";
        /**
         * Uses one message for both a wrong phone and a wrong password, so the text does not tell
         * the user which one failed.
         */
        public static final String PHONE_OR_PASSWORD_ERROR = "手机号码或登录密码错误，请重新输入";
    }

    public static final class FindPassword{
        public static final String PLEASE_INPUT_RIGHT_FORMAT_PASSWORD = "请输入6-15位密码";
        public static final String PASSWORD_CHANGED_SUCCESS = "密码修改成功";
        public static final String PHONE_UNREGISTERED = "手机号未注册";
        public static final String PLEASE_CONFIRM_PASSWORD = "请确认密码";
        public static final String PLEASE_INPUT_CODE = "请输入验证码";
        public static final String PLEASE_INPUT_NEW_PASSWORD = "请输入新密码";
        public static final String CODE_ERROR = "验证码错误";
        /**
         * Differs from Setting.NEW_PASSWORD_NOT_MATCH only by the added request to correct the
         * entry.
         */
        public static final String NEW_PASSWORD_NOT_MATCH = "新密码输入不一致，请修改";
    }

    public static final class Register{
        public static final String PHONE_REGISTERED_PLEASE_LOGIN = "手机号已注册，请直接登录";
        public static final String REGISTER_SUCCESS = "恭喜您注册成功";
        public static final String REFEREE_PHONE_ERROR = "推荐人手机号错误";
        public static final String PLEASE_INPUT_RIGHT_FORMAT_PASSWORD = "请输入6-15位密码";
        public static final String PLEASE_INPUT_RIGHT_PHONE = "请输入正确的手机号";
        public static final String PLEASE_INPUT_CODE = "请输入验证码";
        public static final String CODE_ERROR = "验证码错误";
    }

    /**
     * Both constants carry the same 修改成功 text for different edits.
     */
    public static final class Mine{
        public static final String CHANGE_HEADER_PHOTO_SUCCESS = "修改成功";
        public static final String CHANGE_ADDRESS_SUCCESS = "修改成功";
    }

    /**
     * Holds general messages not tied to one screen: end of list, password, phone and code
     * prompts, code-sent confirmation and network failure.
     */
    public static final class Orther {
        /**
         * Text says the bottom of the list has been reached.
         */
        public static final String NO_MORE = "已到最底部";
        public static final String PLEASE_INPUT_PASSWORD = "请输入密码";
        public static final String PLEASE_INPUT_PHONE = "请输入手机号";
        public static final String PLEASE_INPUT_CODE = "请输入验证码";
        public static final String PHONE_ERROR = "请输入正确的手机号";
        public static final String GET_CODE_SUCCESS = "获取验证码成功";
        /**
         * Asks the user to switch networks and retry after a network failure.
         */
        public static final String NET_ERROR = "您的网络出现故障，请更换网络重试";
    }
}
