// Stand-in for Baidu's location SDK (not served): only a field's type here.
package com.baidu.location;

public class LocationClient {
}
