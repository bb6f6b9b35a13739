/*
 * Describes one HTTP request: the URL, the parameter map, the method name, and whether login is
 * required. Values are set only by the constructor and read through getters, because there are no
 * setters.
 */
package dxg.dxg_company.model;

import java.util.Map;

public class HttpRequestModel {
	private String url;
	private Map<String, String> params;
	private String requestMethod;
	private boolean hasToLogin;

	public HttpRequestModel(String url, Map<String, String> params,
			String requestMethod, boolean hasToLogin) {
		this.url = url;
		this.params = params;
		this.requestMethod = requestMethod;
		this.hasToLogin = hasToLogin;
	}
	public String getUrl() {
		return url;
	}
	public Map<String, String> getParams() {
		return params;
	}
	public String getRequestMethod() {
		return requestMethod;
	}
	public boolean isHasToLogin() {
		return hasToLogin;
	}

}
