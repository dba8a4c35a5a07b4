package com.garvabex.parents.pattern;

/**
 * A generated class to hold constant id values for layout binding expressions.
 */
public class BR {
    /**
     * This is the only id declared, so there are no other expression ids.
     */
    public static final int _all = 0;
}
