// Stand-in for Umeng update: what an update server answers
package com.umeng.update;

public class UpdateResponse {
	public String updateLog = "";
}
