/*
 * Simple label model with a title, a subtitle and a checked flag. Each setter returns the same
 * instance so calls can be chained, for example new OptionLabel().setTitle("a").setChecked(true).
 */
package com.alipay.m.bill.ui.options;

public class OptionLabel {
	public OptionLabel self() {
	    return this;
	  }
	  
	  private String title;
	  private boolean checked;
	  private String subtitle;
	  
	  public String getTitle() {
	    return title;
	  }
	  public OptionLabel setTitle(String title) {
	    this.title = title;
	    return self();
	  }
	  public boolean isChecked() {
	    return checked;
	  }
	  public OptionLabel setChecked(boolean checked) {
	    this.checked = checked;
	    return self();
	  }
	  public String getSubtitle() {
	    return subtitle;
	  }
	  public OptionLabel setSubtitle(String subtitle) {
	    this.subtitle = subtitle;
	    return self();
	  }
}
