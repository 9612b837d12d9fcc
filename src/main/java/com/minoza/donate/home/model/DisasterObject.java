package com.minoza.donate.home.model;

import com.minoza.donate.List.eventList.model.EventObject;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A disaster an NGO raises money for: described like a fundraiser, without an address or location.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DisasterObject extends EventObject {
}
