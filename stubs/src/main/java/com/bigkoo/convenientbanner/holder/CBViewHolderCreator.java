/*
 * Stand-in for the ConvenientBanner library's holder factory. It does the work plainly.
 */
package com.bigkoo.convenientbanner.holder;

/**
 * Makes one Holder per banner page.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
