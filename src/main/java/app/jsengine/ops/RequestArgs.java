/*
 * Carries the ten fields of a network request decoded from protobuf: method, url, response and
 * session settings, two header arrays, timeouts, content type and body. The constructor takes the
 * serializer's seen bitmask and throws unless every field was reported. childSerializers supplies
 * lazily built serializers for the two array fields only. equals, hashCode and toString give the
 * class value-style behaviour, and toString turns the arrays into text with Arrays.toString.
 */
package app.jsengine.ops;

import app.connector.ServiceFactory;
import java.util.Arrays;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class RequestArgs
{
	public static final RequestArgsCompanion Companion = new RequestArgsCompanion();

	/**
	 * The array is indexed by element position. Only 4 (requestHeaders) and 5 (responseHeaders)
	 * have entries; each is a Lazy created once per class and built on its first getValue.
	 */
	public static final Lazy[] childSerializers = {
			null,
			null,
			null,
			null,
			LazyKt.lazy(new ServiceFactory(7)),
			LazyKt.lazy(new ServiceFactory(8)),
			null,
			null,
			null,
			null
	};

	public final String method;
	public final String url;
	public final String responseType;
	public final String sessionId;
	public final Header[] requestHeaders;
	public final String[] responseHeaders;
	public final Long timeout;
	public final Integer timeoutRetries;
	public final String contentType;
	public final byte[] body;

	public RequestArgs(int seen, String method, String url, String responseType, String sessionId, Header[] requestHeaders, String[] responseHeaders, Long timeout,
					   Integer timeoutRetries, String contentType, byte[] body)
	{
		// 0x3FF sets one bit for each of the ten fields. For example, seen=0x1FF lacks bit 9
		// (body) and throws, while extra bits above bit 9 are dropped by the mask.
		if (1023 != (seen & 0x3FF)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 1023, RequestArgsSerializer.INSTANCE.getDescriptor());
		}
		this.method = method;
		this.url = url;
		this.responseType = responseType;
		this.sessionId = sessionId;
		this.requestHeaders = requestHeaders;
		this.responseHeaders = responseHeaders;
		this.timeout = timeout;
		this.timeoutRetries = timeoutRetries;
		this.contentType = contentType;
		this.body = body;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (!(o instanceof RequestArgs)) {
			return false;
		}
		RequestArgs other = (RequestArgs) o;
		if (!Intrinsics.areEqual(method, other.method)) {
			return false;
		}
		if (!Intrinsics.areEqual(url, other.url)) {
			return false;
		}
		if (!Intrinsics.areEqual(responseType, other.responseType)) {
			return false;
		}
		if (!Intrinsics.areEqual(sessionId, other.sessionId)) {
			return false;
		}
		if (!Intrinsics.areEqual(requestHeaders, other.requestHeaders)) {
			return false;
		}
		if (!Intrinsics.areEqual(responseHeaders, other.responseHeaders)) {
			return false;
		}
		if (!Intrinsics.areEqual(timeout, other.timeout)) {
			return false;
		}
		if (!Intrinsics.areEqual(timeoutRetries, other.timeoutRetries)) {
			return false;
		}
		if (!Intrinsics.areEqual(contentType, other.contentType)) {
			return false;
		}
		if (!Intrinsics.areEqual(body, other.body)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// method and url are hashed without null checks. Each nullable field adds 0 when it is
		// null before the running value is multiplied by 31, and Arrays.hashCode gives 0 for a
		// null body.
		int result = method.hashCode() * 31;
		result = (url.hashCode() + result) * 31;
		String text = responseType;
		result = (result + (text == null ? 0 : text.hashCode())) * 31;
		text = sessionId;
		result = (result + (text == null ? 0 : text.hashCode())) * 31;
		Header[] headers = requestHeaders;
		result = (result + (headers == null ? 0 : Arrays.hashCode(headers))) * 31;
		String[] headerNames = responseHeaders;
		result = (result + (headerNames == null ? 0 : Arrays.hashCode(headerNames))) * 31;
		Long time = timeout;
		result = (result + (time == null ? 0 : time.hashCode())) * 31;
		Integer retries = timeoutRetries;
		result = (result + (retries == null ? 0 : retries.hashCode())) * 31;
		text = contentType;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		result += Arrays.hashCode(body);
		return result;
	}

	@Override
	public final String toString()
	{
		// Arrays.toString renders a null array as the text null, so toString never dereferences
		// the arrays.
		String requestHeaderText = Arrays.toString(requestHeaders);
		String responseHeaderText = Arrays.toString(responseHeaders);
		String bodyText = Arrays.toString(body);
		StringBuilder sb = new StringBuilder();
		sb.append("RequestArgs(method=").append(method).append(", url=").append(url).append(", responseType=").append(responseType).append(", sessionId=");
		sb.append(sessionId).append(", requestHeaders=").append(requestHeaderText).append(", responseHeaders=").append(responseHeaderText).append(", timeout=");
		sb.append(timeout).append(", timeoutRetries=").append(timeoutRetries).append(", contentType=").append(contentType).append(", body=");
		sb.append(bodyText).append(')');
		return sb.toString();
	}

	/**
	 * Static entry point that hands back whatever RequestArgsCompanion.serializer returns.
	 */
	public static kotlinx.serialization.KSerializer<RequestArgs> serializer() {
		return Companion.serializer();
	}
}
