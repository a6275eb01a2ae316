/*
 * Carries an action name plus at most one payload chosen by the constructor: a string, an int or a
 * boolean. Fields the constructor does not set keep Java defaults (null, 0, false), so a receiver
 * must read the getter that matches how the event was built.
 */
package com.dortavik.nearestplaceslocator.model;

public class Event {
	
	private String actionName;
	private String extras;
	private int intExtras;
	private boolean booleanExtras;
	

	public Event(String actionName) {
		this.actionName=actionName;
	}
	
	public Event(String actionName,String extras) {
		this.actionName=actionName;
		this.extras=extras;
			
	}
	public Event(String actionName,int intValue) {
		this.actionName=actionName;
		this.intExtras=intValue;
			
	}
	
	public Event(String actionName,boolean value) {
		this.actionName=actionName;
		this.booleanExtras=value;
	}

	public String getAction() {
		return actionName;
	}

	public String getExtras() {
		return extras;
	}

	public void setExtras(String extras) {
		this.extras = extras;
	}
	
	public int getIntExtras() {
		return intExtras;
	}

	public void setIntExtras(int intExtras) {
		this.intExtras = intExtras;
	}

	public boolean isBooleanExtras() {
		return booleanExtras;
	}

	public void setBooleanExtras(boolean booleanExtras) {
		this.booleanExtras = booleanExtras;
	}
}
