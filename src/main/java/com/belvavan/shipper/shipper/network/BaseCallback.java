/*
 * Turns the HTTP library's string responses into typed results. The constructor reads the
 * subclass's generic argument. Each response is passed through raw when that argument is String,
 * or parsed by Gson into it otherwise. Parse errors and transport errors both end in onFail.
 */
package com.belvavan.shipper.shipper.network;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.belvavan.shipper.base.utils.L;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

public abstract class BaseCallback<T> extends StringCallback {

	protected Type type;

	@Override
	public void onResponse(String s, int id) {

		L.i(s.toString());

		// 如果是String直接把responseBody.string赋值给data
		if (type == String.class) {
			onSuccess((T) s.toString(), id);
		} else {
			try {
				T data = new Gson().fromJson(s.toString(), type);
				onSuccess(data, id);
			} catch (Exception e) {
				onFail(e, id);
			}
		}

	}

	public BaseCallback() {
		// 获得类对象T的type
		type = getClassParamType(getClass());
	}

	// 获得父类的第一个泛型的type
	public Type getClassParamType(Class<?> getClass) {
		// Reads the direct superclass of the runtime class, so new MyCallback<BaseEntity>(){...}
		// yields BaseEntity; a subclass without type arguments gets a plain Class and is rejected.
		Type superclass = getClass.getGenericSuperclass();
		if (superclass instanceof Class) {
			throw new RuntimeException("Missing type parameter.");
		}
		ParameterizedType parameterized = (ParameterizedType) superclass;
		return parameterized.getActualTypeArguments()[0];
	}

	public abstract void onSuccess(T t, int id);

	public abstract void onFail(Exception e, int id);

	@Override
	public void onError(Call call, Exception e, int id) {
		e.printStackTrace();
		onFail(e,id);
	}
}
