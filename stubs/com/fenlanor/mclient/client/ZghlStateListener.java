// Stand-in for the maker's client SDK (com.fenlanor.mclient).
package com.fenlanor.mclient.client;

public interface ZghlStateListener {

    void onSuccess(int loginState, String accessToken);

    void onError(int errorCode, String errorMsg);
}
