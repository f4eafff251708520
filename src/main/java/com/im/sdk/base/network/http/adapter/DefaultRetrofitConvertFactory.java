/*
 * Plugs into Retrofit to turn call parameters into JSON request bodies and to unwrap JSON
 * responses into each call's declared type. On the request side a converter is chosen from the
 * method annotations, and only POST, PUT or DELETE (directly or through @HTTP) get one; anything
 * else throws. On the response side HttpUtils reads the common response envelope, its data part is
 * turned back into JSON with ConvertGson, and that JSON is parsed by a Gson adapter for the target
 * type. Any failure while converting a response is rethrown as ConvertResponseBodyResultException.
 */
package com.im.sdk.base.network.http.adapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.im.sdk.base.BaseSdkManager;
import com.im.sdk.base.network.http.CommonRequestDTOFactory;
import com.im.sdk.base.network.http.CommonResponseBodyDTO;
import com.im.sdk.base.network.http.ContentType;
import com.im.sdk.base.network.http.HttpMethod;
import com.im.sdk.base.network.http.HttpUtils;
import com.im.sdk.base.network.http.ObjectInstance;
import com.im.sdk.base.network.http.exception.ConvertResponseBodyResultException;
import com.im.sdk.base.network.http.exception.HttpBodyNotSupportedException;
import com.im.sdk.base.network.http.exception.HttpMethodNotSupportedException;
import com.im.sdk.base.utils.ConvertGson;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * 在Retrofit中注册的进行Response/RequestBody转换
 */
public final class DefaultRetrofitConvertFactory extends Converter.Factory {
	private static final Logger logger = LoggerFactory.getLogger(DefaultRetrofitConvertFactory.class);

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		// A new converter, and with it a new Gson adapter, is built for each type that Retrofit
		// asks about.
		return new ResponseBodyResultConverter<>(TypeToken.get(type));
	}

	/**
	 * Retrofit - 自定义RequestBody转换
	 */
	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
														  Annotation[] methodAnnotations, Retrofit retrofit) {
		// The first annotation that names a body-carrying verb decides the converter, so the order
		// of annotations on the method matters.
		for (Annotation annotation : methodAnnotations) {
			Class<? extends Annotation> annotationClass = annotation.annotationType();
			if (annotationClass.equals(POST.class)) {
				return new RequestBodyConverter("POST");
			}
			if (annotationClass.equals(PUT.class)) {
				return new RequestBodyConverter("PUT");
			}
			if (annotationClass.equals(DELETE.class)) {
				return new RequestBodyConverter("DELETE");
			}
			if (annotationClass.equals(HTTP.class)) {
				HTTP http = (HTTP) annotation;
				String method = http.method();
				if ("POST".equals(method)) {
					return new RequestBodyConverter("POST");
				}
				if ("PUT".equals(method)) {
					return new RequestBodyConverter("PUT");
				}
				if ("DELETE".equals(method)) {
					return new RequestBodyConverter("DELETE");
				}
				// An @HTTP annotation with any other verb, for example GET or PATCH, fails here
				// and the exception carries the verb name.
				throw new HttpBodyNotSupportedException(method);
			}
		}
		// Reached when no annotation names POST, PUT, DELETE or @HTTP, so the exception carries an
		// empty verb.
		throw new HttpBodyNotSupportedException("");
	}

	private static final class RequestBodyConverter implements Converter<Object, RequestBody> {
		private final String httpMethod;

		RequestBodyConverter(String httpMethod) {
			this.httpMethod = httpMethod;
		}

		@Override
		public RequestBody convert(Object source) {
			// Checked on every conversion: verbs that HttpMethod reports as unsupported are
			// rejected, and so is GET.
			if (HttpMethod.isNotSupportMethod(httpMethod) || httpMethod.equals("GET")) {
				throw new HttpMethodNotSupportedException(httpMethod);
			}
            // 华为渠道的请求体附加渠道标识
            if (BaseSdkManager.getInstance().isHW() && source instanceof Map) {
                ((Map<String, Object>) source).put("android_channel", "HUAWEI");
            }
			// The JSON text comes from CommonRequestDTOFactory, using the source after any channel
			// key has been added, and is sent with the application/json UTF-8 media type.
			String json = CommonRequestDTOFactory.createRequestContent(source);
			return RequestBody.create(json, ContentType.APPLICATION_JSON);
		}
	}

	private static final class ResponseBodyResultConverter<T> implements Converter<ResponseBody, T> {
		private final TypeToken<T> typeToken;
		/**
		 * Raw adapter built once in the constructor from ConvertGson.create() and reused for every
		 * response of this type.
		 */
		private final TypeAdapter typeAdapter;

		ResponseBodyResultConverter(TypeToken<T> typeToken) {
			this.typeToken = typeToken;
			typeAdapter = ConvertGson.create().getAdapter(typeToken);
		}

		@Override
		public T convert(ResponseBody value) {
			//从originalResponseBody中提取自定义的ResponseDTO的json数据
			CommonResponseBodyDTO responseBodyDTO = null;
			String dataJson = null;
			try {
				responseBodyDTO = HttpUtils.responseValue(value);
				Type type = typeToken.getType();
				// For an Object target the envelope is still read, so a bad body still fails, but
				// the data is ignored and the shared ObjectInstance is returned.
				if (type == Object.class) {
					return (T) ObjectInstance.INSTANCE;
				}

				//实际服务器响应的数据
				if (responseBodyDTO.getData() != null) {
					dataJson = ConvertGson.toJson(responseBodyDTO.getData());
				}
				logger.info("http result: " + dataJson);
				// 无数据时按目标类型给出空的json
				if (TextUtils.isEmpty(dataJson)) {
					// A missing or empty data field becomes an empty value of the target shape:
					// List<User> or ArrayList gets "[]" and parses to an empty list, String
					// returns "" directly, and any other type, such as User, gets "{}" and parses
					// to an object with default fields.
					if ((type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == ArrayList.class) || (type == ArrayList.class)
							|| (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == List.class) || (type == List.class)) {
						dataJson = "[]";
					} else if ((type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == String.class) || type == String.class) {
						return (T) "";
					} else {
						dataJson = "{}";
					}
				}
				return (T) typeAdapter.fromJson(dataJson);
			} catch (Exception e) {
				/**
				 * PS:
				 * convert是在onNext前执行的，如果在这里抛错了，会把error报出来
				 * 不要回调onSuccess，全局异常处理会处理的，并且要加上错误信息
				 */
				//debug下才需要解析JSON和响应的信息
				if (BaseSdkManager.isDebug()) {
					if (responseBodyDTO == null) {
						logger.error("解析原ResponseBody 错误");
					} else {
						logger.error("解析错误,解析前:" + responseBodyDTO.getData()
								+ " 解析后:" + dataJson);
					}
				}

				// The original exception and response body are kept in the wrapper, so later error
				// handling sees the cause.
				throw new ConvertResponseBodyResultException(e, value);
			}
		}
	}
}
