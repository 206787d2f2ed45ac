/*
 * Common result wrapper whose payload is one RedPacketEntity.
 */
package com.tormenia.app.modles.redpacket;

import com.tormenia.app.modles.CJMLCommonResult;

public class RedPacketMoudle extends CJMLCommonResult<RedPacketEntity> {
}
