/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.velvovan.waterTreasure.mvp.model.api.cache;

public interface CommonCache {

}
