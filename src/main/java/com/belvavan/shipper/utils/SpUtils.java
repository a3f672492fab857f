/*
 * Persists small app values through Android SharedPreferences, with one static getter and setter
 * pair per value. Most string constants name a whole preference file, and the caller's strKey
 * picks the entry inside it, so getVipNum and getTelNum called with the same key read two
 * different entries. Booleans go to the "shipper" file or to a separate pay file. The state and
 * shipper id are stored with fixed keys in the same file as the reg id. Every write uses commit,
 * and every string getter returns "" when its key is absent.
 */
package com.belvavan.shipper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SharePreferences管理类
 *
 */
public class SpUtils {
    /**
     * Shared by all the string setters. Each one assigns a fresh editor here before putting and
     * committing, so the field only ever holds the last editor created and carries no data from
     * one call to the next. The boolean setters use a local editor instead.
     */
    private static SharedPreferences.Editor editor;

	/**
	 * Except SHIPPER_ID, each constant from here to Stopingcode is passed as a preference file
	 * name, not as a key. Callers supply the key used inside that file.
	 */
	private static final String VipNum = "vipnum";//会员编号
	private static final String TelNum = "telnum";//业务员电话
	private static final String Token = "token";//token
	private static final String Personalid = "personalid";//个人信息的id
	private static final String RegId = "regId";//登录的regid


	/**
	 * This is a key inside the RegId file, used by setShipperId and getShipperId; it is not a file
	 * of its own.
	 */
	private static final String SHIPPER_ID = "shipperId";//id

	/**
	 * File read by both getBoolean overloads and written by putBoolean.
	 */
	private static final String spFileName = "shipper";//保存的文件名
	/**
	 * Used only by getPayBoolean and putPayBoolean, so a key here is a separate entry from the
	 * same key in spFileName.
	 */
	private static final String spPayName = "paypassword";//保存的支付密码文件名


	private static final String Linkmannamee = "linkmannamee";//联系人姓名
	private static final String Linkmanphonee = "linkmanphonee";//联系人电话
	private static final String PersonalName = "personalname";//个人名字
	private static final String Phone = "phone";//用户电话
	private static final String Loading = "loading";//装货地址
	private static final String Unloading = "unloading";//卸货地址
	private static final String Startcode = "startcode";//装货的邮编
	private static final String Stopingcode = "stopingcode";//卸货的邮编



    /**
     * 获取布尔类型的sp
     *
     * @param strKey
     * @return
     */
    public static Boolean getBoolean(Context context,  String strKey) {
        // A missing key yields false, so an unset flag cannot be told apart from a stored false.
        // Use the three-argument overload when another default is needed.
        SharedPreferences setPreferences = context.getSharedPreferences(spFileName,
                Activity.MODE_PRIVATE);
        Boolean result = setPreferences.getBoolean(strKey, false);
        return result;
    }

    /**
     * 获取布尔类型的sp
     *
     * @param strKey
     * @param strDefault
     * @return
     */
    public static Boolean getBoolean(Context context, String strKey,
                                     Boolean strDefault) {
        SharedPreferences setPreferences = context.getSharedPreferences(spFileName,
                Activity.MODE_PRIVATE);
        // strDefault is unboxed to a primitive for getBoolean, so passing null throws
        // NullPointerException even when the key exists.
        Boolean result = setPreferences.getBoolean(strKey, strDefault);
        return result;
    }

    /**
     * 设置布尔类型的sp
     *
     * @param strKey
     * @param strData
     */
    public static void putBoolean(Context context,  String strKey, Boolean strData) {
        SharedPreferences activityPreferences = context.getSharedPreferences(
                spFileName, Activity.MODE_PRIVATE);
        // A local editor, so this method does not touch the shared static field.
        SharedPreferences.Editor editor = activityPreferences.edit();
        editor.putBoolean(strKey, strData);
        // commit writes to disk before returning, so a read straight after this call sees the new
        // value.
        editor.commit();
    }

    /**
     * 获取支付密码
     *
     * @param strKey
     * @return
     */
    public static boolean getPayBoolean(Context context, String strKey) {
        SharedPreferences setPreferences = context.getSharedPreferences(spPayName,
                Activity.MODE_PRIVATE);
        // Same lookup as getBoolean, but in the pay file, so flags written with putBoolean are not
        // visible here. The result is unboxed to the primitive return type.
        Boolean result = setPreferences.getBoolean(strKey, false);
        return result;
    }
    /**
     * 设置支付密码
     *
     * @param strKey
     * @param strData
     */
    public static void putPayBoolean(Context context,  String strKey, Boolean strData) {
        SharedPreferences activityPreferences = context.getSharedPreferences(
                spPayName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = activityPreferences.edit();
        // strData is unboxed, so a null argument throws before anything is written.
        editor.putBoolean(strKey, strData);
        editor.commit();
    }

	/**
	 * 保存个人名字
	 *
	 * @param context
	 * @param strKey
	 * @param PersonalNamee
	 */
    public static void putName(Context context,  String strKey, String PersonalNamee) {
        // An empty or null name is skipped and any earlier value stays stored. setToken, setPhone
        // and the other unguarded setters write whatever they are given.
        if (!TextUtils.isEmpty(PersonalNamee)) {
            SharedPreferences shardPreference = context.getSharedPreferences(
                    PersonalName, Activity.MODE_PRIVATE);
            editor = shardPreference.edit();
            editor.putString(strKey, PersonalNamee);
            editor.commit();
        }
    }

	/**
	 * 获取个人名字
	 *
	 * @param context
	 * @param strKey
	 * @return
	 */
    public static String getName(Context context, String strKey) {
        SharedPreferences activityPreferences = context.getSharedPreferences(
                PersonalName, Activity.MODE_PRIVATE);
        // Returns "" when nothing was stored, including when the only putName calls so far had
        // empty input.
        String str = activityPreferences.getString(strKey, "");
        return str;
    }

	/**
	 * 保存会员编号
	 *
	 * @param context
	 * @param strKey
	 * @param vipNum
	 */

	public static void putVipNum(Context context,String strKey,String vipNum) {
		// Same guard as putName: empty input leaves the stored number unchanged.
		if (!TextUtils.isEmpty(vipNum)) {
			SharedPreferences shardPreference = context
					.getSharedPreferences(VipNum, Activity.MODE_PRIVATE);
			editor = shardPreference.edit();
			editor.putString(strKey, vipNum);
			editor.commit();
		}
	}

	/**
	 * 获取会员编号
	 *
	 * @param context
	 * @param strKey
	 * @return
	 */
	public static String getVipNum(Context context, String strKey) {
		SharedPreferences activityPreferences = context
				.getSharedPreferences(VipNum, Activity.MODE_PRIVATE);
		String str = activityPreferences.getString(strKey, "");
		return str;
	}

	/**
	 * 保存业务员电话
	 *
	 * @param context
	 * @param strKey
	 * @param telNum
	 */

	public static void putTelNum(Context context,String strKey,String telNum) {
		// An empty phone number writes nothing, so the previous value survives.
		if (!TextUtils.isEmpty(telNum)) {
			SharedPreferences shardPreference = context
					.getSharedPreferences(TelNum, Activity.MODE_PRIVATE);
			editor = shardPreference.edit();
			editor.putString(strKey, telNum);
			editor.commit();
		}
	}

	/**
	 * 获取业务员电话
	 *
	 * @param context
	 * @param strKey
	 * @return
	 */
	public static String getTelNum(Context context, String strKey) {
		SharedPreferences activityPreferences = context
				.getSharedPreferences(TelNum, Activity.MODE_PRIVATE);
		String str = activityPreferences.getString(strKey, "");
		return str;
	}

	/**
	 * 保存个人信息id
	 *
	 * @param context
	 * @param strKey
	 * @param ID
	 */
	public static void setID(Context context, String strKey, String ID) {
		SharedPreferences mActivityPrefences = context
				.getSharedPreferences(Personalid, Context.MODE_PRIVATE);
		// There is no emptiness check here. An empty string overwrites the entry, and a null ID
		// makes putString remove the key, after which getID returns "".
		editor = mActivityPrefences.edit();
		editor.putString(strKey, ID);
		editor.commit();
	}

	/**
	 * 获取个人信息id
	 *
	 * @param context
	 * @param strkey
	 * @return
	 */
	public static String getID(Context context, String strkey) {
		SharedPreferences mActivityPrefences = context
				.getSharedPreferences(Personalid, Context.MODE_PRIVATE);
		// Callers get "" rather than null when no id was saved, so they should test for emptiness.
		String result = mActivityPrefences.getString(strkey, "");
		return result;
	}

	/**
	 * 保存token
	 *
	 * @param context
	 * @param strKey
	 * @param token
	 */
	public static void setToken(Context context, String strKey, String token) {
		SharedPreferences mActivityPrefences = context
				.getSharedPreferences(Token, Context.MODE_PRIVATE);
		// Unlike putVipNum, this stores empty or null tokens too; a null removes the key.
		editor = mActivityPrefences.edit();
		editor.putString(strKey, token);
		editor.commit();
	}

	/**
	 * 获取token
	 *
	 * @param context
	 * @param strkey
	 * @return
	 */
	public static String getToken(Context context, String strkey) {
		SharedPreferences mActivityPrefences = context
				.getSharedPreferences(Token, Context.MODE_PRIVATE);
		String result = mActivityPrefences.getString(strkey, "");
		return result;
	}

	/**
	 * 保存联系人姓名
	 * @param context
	 * @param strKey
	 * @param linkannamee
	 */
	public static void setLinkmannamee(Context context,String strKey,String linkannamee) {
		SharedPreferences activityPreferences = context.getSharedPreferences(
				Linkmannamee, Activity.MODE_PRIVATE);
		// The contact name has its own file, which is the file cleared by clearLinkmanphoneOrName.
		editor = activityPreferences.edit();
		editor.putString(strKey, linkannamee);
		editor.commit();
	}
	/**
	 * 获取联系人姓名
	 * @param context
	 * @param strkey
	 * @return
	 */
	public static String getLinkmannamee(Context context, String strkey) {
		SharedPreferences activityPreferences = context
				.getSharedPreferences(Linkmannamee, Activity.MODE_PRIVATE);
		String result = activityPreferences.getString(strkey, "");
		return result;
	}
	/**
	 * 保存联系人电话
	 * @param context
	 * @param strKey
	 * @param linkmanphonee
	 */
	public static void setLinkmanphonee(Context context,String strKey,String linkmanphonee) {
		SharedPreferences activityPreferences = context.getSharedPreferences(
				Linkmanphonee, Activity.MODE_PRIVATE);
		// The contact phone is kept in a separate file from the contact name, so the two values
		// are written by two commits.
		editor = activityPreferences.edit();
		editor.putString(strKey, linkmanphonee);
		editor.commit();
	}
	/**
	 * 获取联系人电话
	 * @param context
	 * @param strkey
	 * @return
	 */
	public static String getLinkmanphonee(Context context, String strkey) {
		SharedPreferences activityPreferences = context
				.getSharedPreferences(Linkmanphonee, Activity.MODE_PRIVATE);
		String result = activityPreferences.getString(strkey, "");
		return result;
	}
	/**
	 * clear
	 */
	public static void clearLinkmanphoneOrName(Context context){
		// Wipes every key in both contact files, not only one entry, so values saved under any
		// strKey are lost. Each file commits on its own; commit reports failure by returning
		// false, so the second clear still runs if the first write fails.
		context.getSharedPreferences(Linkmannamee, Activity.MODE_PRIVATE).edit().clear().commit();
		context.getSharedPreferences(Linkmanphonee, Activity.MODE_PRIVATE).edit().clear().commit();
	}


	/**
	 * 保存用户电话
	 *
	 * @param str
	 */
	public static void setPhone(Context context,String strKey,String str) {
		SharedPreferences activityPreferences = context.getSharedPreferences(
				Phone, Activity.MODE_PRIVATE);
		// Same pattern as the other unguarded setters: one file per field, with no check for empty
		// input.
		editor = activityPreferences.edit();
		editor.putString(strKey, str);
		editor.commit();
	}

	/**
	 * 获取用户电话
	 *
	 * @return
	 */
	public static String getPhone(Context context,String strkey) {
		SharedPreferences activityPreferences = context
				.getSharedPreferences(Phone, Activity.MODE_PRIVATE);
		String result = activityPreferences.getString(strkey, "");
		return result;
	}

	/**
	 * 保存装货地址
	 *
	 * @param str
	 */
	public static void setLoading(Context context,String strKey,String str) {
		SharedPreferences activityPreferences = context.getSharedPreferences(
				Loading, Activity.MODE_PRIVATE);
		// The loading address, unloading address and the two codes below each use their own file,
		// so clearing one leaves the others.
		editor = activityPreferences.edit();
		editor.putString(strKey, str);
		editor.commit();
	}

	/**
	 * 获取装货地址
	 *
	 * @return
	 */
	public static String getLoading(Context context,String strkey) {
		SharedPreferences activityPreferences = context
				.getSharedPreferences(Loading, Activity.MODE_PRIVATE);
		String result = activityPreferences.getString(strkey, "");
		return result;
	}

	/**
	 * 保存卸货货地址
	 *
	 * @param str
	 */
	public static void setUnloading(Context context,String strKey,String str) {
		SharedPreferences activityPreferences = context.getSharedPreferences(
				Unloading, Activity.MODE_PRIVATE);
		editor = activityPreferences.edit();
		editor.putString(strKey, str);
		editor.commit();
	}

	/**
	 * 获取卸货地址
	 *
	 * @return
	 */
	public static String getUnloading(Context context,String strkey) {
		SharedPreferences activityPreferences = context
				.getSharedPreferences(Unloading, Activity.MODE_PRIVATE);
		String result = activityPreferences.getString(strkey, "");
		return result;
	}

	/**
	 * 保存装货的邮编
	 *
	 * @param str
	 */
	public static void setStartcode(Context context,String strKey,String str) {
		SharedPreferences activityPreferences = context.getSharedPreferences(
				Startcode, Activity.MODE_PRIVATE);
		editor = activityPreferences.edit();
		editor.putString(strKey, str);
		editor.commit();
	}

	/**
	 * 获取装货的邮编
	 *
	 * @return
	 */
	public static String getStartcode(Context context,String strkey) {
		SharedPreferences activityPreferences = context
				.getSharedPreferences(Startcode, Activity.MODE_PRIVATE);
		String result = activityPreferences.getString(strkey, "");
		return result;
	}

	/**
	 * 保存卸货的邮编
	 *
	 * @param str
	 */
	public static void setStopingcode(Context context,String strKey,String str) {
		SharedPreferences activityPreferences = context.getSharedPreferences(
				Stopingcode, Activity.MODE_PRIVATE);
		editor = activityPreferences.edit();
		editor.putString(strKey, str);
		editor.commit();
	}

	/**
	 * 获取卸货的邮编
	 *
	 * @return
	 */
	public static String getStopingcode(Context context,String strkey) {
		SharedPreferences activityPreferences = context
				.getSharedPreferences(Stopingcode, Activity.MODE_PRIVATE);
		String result = activityPreferences.getString(strkey, "");
		return result;
	}

	/**
	 * 设置reg
	 *
	 * @param context
	 * @param strKey
	 * @param   regId
	 */
	public static void setRegId(Context context, String strKey, String regId) {
		SharedPreferences mActivityPrefences = context
				.getSharedPreferences(RegId, Context.MODE_PRIVATE);
		// The RegId file also holds the fixed keys "State" and the SHIPPER_ID value, so a strKey
		// equal to either one overwrites that value.
		editor = mActivityPrefences.edit();
		editor.putString(strKey, regId);
		editor.commit();
	}

	/**
	 * 获取reg
	 *
	 * @param context
	 * @param strkey
	 * @return
	 */
	public static String getRegId(Context context, String strkey) {
		SharedPreferences mActivityPrefences = context
				.getSharedPreferences(RegId, Context.MODE_PRIVATE);
		String result = mActivityPrefences.getString(strkey, "");
		return result;
	}

	/**
	 * 获取货物状态state
	 *
	 * @param context
	 * @return
	 */
	public static String getState(Context context) {
		SharedPreferences mActivityPrefences = context
				.getSharedPreferences(RegId, Context.MODE_PRIVATE);
		// Fixed key "State" in the RegId file. It is "" until setState has run.
		String state = mActivityPrefences.getString("State", "");
		return state;
	}

	/**
	 * 存储货物状态state
	 *
	 * @param context
	 * @param state
	 */
	public static void setState(Context context, String state) {
		SharedPreferences mActivityPrefences = context
				.getSharedPreferences(RegId, Context.MODE_PRIVATE);
		editor = mActivityPrefences.edit();
		// The commit is synchronous, so getState returns this value straight away.
		editor.putString("State", state);
		editor.commit();
	}

	/**
	 * 存储id
	 *
	 * @param context
	 * @param shipperId
	 */
	public static void setShipperId(Context context, String shipperId) {
		SharedPreferences mActivityPrefences = context
				.getSharedPreferences(RegId, Context.MODE_PRIVATE);
		editor = mActivityPrefences.edit();
		// The id is stored under the key from SHIPPER_ID in the RegId file, next to the reg id and
		// state.
		editor.putString(SHIPPER_ID, shipperId);
		editor.commit();
	}

	/**
	 * 获取id
	 *
	 * @return
	 */
	public static String getShipperId(Context context) {
		SharedPreferences mActivityPrefences = context
				.getSharedPreferences(RegId, Context.MODE_PRIVATE);
		// Returns "" before setShipperId has ever run, or after it was given null.
		String shipperId = mActivityPrefences.getString(SHIPPER_ID, "");
		return shipperId;
	}
}
