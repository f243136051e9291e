/*
 * Stand-in for the ad SDK's dislike reason; the stand-in's ads have none.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
