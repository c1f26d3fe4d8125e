/* Stand-in for Huawei's HMS SDK (no registry here serves it): an order's details; its caller reads only the code beside it. */
package com.huawei.hms.support.api.pay;

public class OrderResult {
}
