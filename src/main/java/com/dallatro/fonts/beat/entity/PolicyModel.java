/*
 * Reply with a status code and an obj whose privContent carries the policy HTML.
 */
package com.dallatro.fonts.beat.entity;

public class PolicyModel {
    public int code;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
