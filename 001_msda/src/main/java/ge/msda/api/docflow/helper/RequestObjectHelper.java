/*
 * Extends the shared request envelope with a UnitAction, so unit-action details can travel
 * alongside the payload.
 */
package ge.msda.api.docflow.helper;

import ge.msda.commons.rest.request.RequestObject;

public class RequestObjectHelper<T> extends RequestObject<T> {

	private UnitAction unitAction;


	public UnitAction getUnitAction() {
		return unitAction;
	}

	public void setUnitAction(UnitAction unitAction) {
		this.unitAction = unitAction;
	}

}
