/*
 * Opens the system contact picker and reads the picked contact's display name and a phone number.
 * startSelectContacts starts the picker with a request code, and the caller passes the Intent it
 * gets back in onActivityResult to handleResult. handleResult returns a two-element array of name
 * and number, or null when the picked contact cannot be read.
 */
package com.belvavan.shipper.shipper.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactsUtils {

	/**
	 * 打开通讯录
	 * @param requestCode
	 */
	public static void startSelectContacts(Activity activity, int requestCode) {
		// ACTION_PICK on the contacts URI returns the chosen contact's URI in the result Intent's
		// data.
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Returns {name, number}, or null if the query gives no cursor or no rows.
	 */
	public static String[] handleResult(Activity activity, Intent data) {
		return getContacts(activity, data);
	}

	/**
	 * Returns the contact's last mobile-type number, or "" if the contact has none. It only works
	 * on a cursor positioned on a contact row.
	 */
	private String getContactPhone(Activity activity, Cursor cursor) {
		//声明一个变量来保存联系人电话
		String phoneResult = "";
		String phoneContactId;
		int phone_type;
		int hasphone = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
		int hasPhone = cursor.getInt(hasphone);
		// HAS_PHONE_NUMBER is greater than 0 only when the contact has at least one number, so
		// contacts without one skip the second query and return "".
		if (hasPhone > 0) {
			int phoneContactIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
			phoneContactId = cursor.getString(phoneContactIndex);
			Cursor phones = activity.getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + phoneContactId,
					null,
					null);
			// 遍历该联系人的所有号码，保留最后一个手机号码
			if (phones.moveToFirst()) {
				while (!phones.isAfterLast()) {
					// 取得电话号码(可能存在多个号码)
					int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
					int typeindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
					phone_type = phones.getInt(typeindex);
					String phoneNumber = phones.getString(index);
					// Only TYPE_MOBILE rows overwrite the result, so with two mobile numbers the
					// later row wins. Home and work numbers are passed over.
					switch (phone_type) {
						case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
							phoneResult = phoneNumber;
							break;
					}
					phones.moveToNext();
				}
				if (!phones.isClosed()) {
					phones.close();
				}
			}
		}
		return phoneResult;
	}

	/**
	 * @param activity
	 * @param data
	 * @return
	 * @description 读取系统选中的通讯录联系人的姓名和电话
	 */
	private static String[] getContacts(Activity activity, Intent data) {
		ContentResolver contentResolver = activity.getContentResolver();
		Uri contactData = data.getData();
		// Queries the picked contact's URI to read its name and id.
		Cursor cursor = activity.managedQuery(contactData, null, null, null, null);
		// Returns null on a missing cursor or an empty one, so callers must check for null before
		// reading the array.
		if (cursor == null) {
			return null;
		}
		if (cursor.getCount() == 0) {
			return null;
		}
		cursor.moveToFirst();
		String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
		// 取得联系人的id,然后通过它去获取联系人的电话
		String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
		// Finds every phone row for this contact id.
		Cursor phone = contentResolver.query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				null,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
		String Number = "";// 定义一个String来保存电话号码
		// Overwrites Number on each row whatever its type, so the last row's number is the one
		// returned. If the contact has no phone rows, the number is "".
		while (phone.moveToNext()) {// 循环取出电话号码
			Number = phone.getString(
					phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
		}
		phone.close();
		// Index 0 holds the display name and index 1 holds the number.
		String[] results = new String[2];
		results[0] = name;
		results[1] = Number;
		return results;
	}
}
