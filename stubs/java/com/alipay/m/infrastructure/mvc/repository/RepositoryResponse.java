// Stand-in for the merchant host's base of repository responses: success flag, RPC failure flag,
// result code and message.
package com.alipay.m.infrastructure.mvc.repository;

public class RepositoryResponse {
    private boolean success;
    private boolean rpcException;
    private int resultCode;
    private String resultMsg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isRpcException() {
        return rpcException;
    }

    public void setRpcException(boolean rpcException) {
        this.rpcException = rpcException;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
