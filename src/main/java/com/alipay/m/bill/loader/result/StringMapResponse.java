/*
 * Repository response carrying a free-form String-to-String map of extra values. The map is stored
 * and returned by reference and stays null until set.
 */
package com.alipay.m.bill.loader.result;

import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;

import java.util.Map;

public class StringMapResponse extends RepositoryResponse{
    private Map<String, String> extras;

    /**
     * @return the extras
     */
    public Map<String, String> getExtras() {
        return extras;
    }

    /**
     * @param extras the extras to set
     */
    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

}
