package com.belreno.zuji;

public final class SMS_dianxing {

	public static final int SMS_正版激活 = 0;
	public static final int SMS_轰炸 = 1;
	public static final int SMS_金币 = 2;
	public static final int SMS_掩体 = 3;
	public static final int SMS_加特林 = 4;
	
	
	protected  static final byte SMS_NULL = -1;
	protected  static final byte SMS_SUCCESS = 1;
	protected  static final byte SMS_FALSE = 0;

	public static int smsIndex;

	public static String[] str_smsIntro = {
			"\u72af\u6211\u4e2d\u534e\u8005\uff0c\u867d\u8fdc\u5fc5\u8bdb\uff01\u73b0\u5728\u6fc0\u6d3b\u6b63\u7248\u6e38\u620f\uff0c\u7eb5\u6a2a6\u5927\u6218\u573a36\u573a\u6218\u5f79\uff0c\u4ee5\u53ca\u723d\u5feb\u5ea6\u6ee1\u70b9\u7684\u590d\u4ec7\u6a21\u5f0f\uff0c\u5e76\u8d60\u9001\u9053\u5177\u5927\u793c\u5305\u4e00\u4e2a\uff08\u9632\u5f39\u8863*5\uff0c\u6d88\u97f3\u5668*5\uff09\u3002\u53ea\u9700\u652f\u4ed8\u4fe1\u606f\u8d396\u5143\uff0c\u9700\u53d1\u90011\u6761\u77ed\u4fe1\uff0c6\u5143/\u6761\uff08\u4e0d\u542b\u901a\u4fe1\u8d39)\u3002",
			"\u5feb\u901f\u547c\u53eb\u201c\u7a7a\u4e2d\u652f\u63f4\u201d\uff0c\u6bc1\u706d\u773c\u524d\u5168\u90e8\u654c\u4eba\uff08\u7a7a\u4e2d\u652f\u63f4*15\uff09\u3002\u53ea\u9700\u652f\u4ed8\u4fe1\u606f\u8d392\u5143\uff0c\u53d1\u90011\u6761\u77ed\u4fe1\uff0c2\u5143/\u6761\uff08\u4e0d\u542b\u901a\u4fe1\u8d39\uff09\u3002",
			"\u4fdd\u5bb6\u536b\u56fd\u600e\u80fd\u6ca1\u6709\u7cbe\u9510\u88c5\u5907\uff01\u7acb\u523b\u83b7\u5f9740000\u8d44\u91d1\u6dfb\u7f6e\u6700\u65b0\u9510\u7684\u6218\u672f\u88c5\u5907\uff01\u53ea\u9700\u652f\u4ed8\u4fe1\u606f\u8d392\u5143\uff0c\u9700\u53d1\u90011\u6761\u77ed\u4fe1\uff0c2\u5143/\u6761\uff08\u4e0d\u542b\u901a\u4fe1\u8d39\uff09\u3002",
			"\u6c38\u4e45\u63a9\u4f53\uff0c\u8eb2\u907f\u654c\u4eba\u6a2a\u98de\u5b50\u5f39\uff0c\u8ba9\u4f60\u7684\u5b89\u5168\u52a0\u4e0a\u4e00\u5c42\u6c38\u4e45\u9632\u62a4\u3002\u53ea\u9700\u652f\u4ed8\u4fe1\u606f\u8d394\u5143\uff0c\u9700\u53d1\u90011\u6761\u77ed\u4fe1\uff0c4\u5143/\u6761\uff08\u4e0d\u542b\u901a\u4fe1\u8d39)\u3002",
			"\u8d2d\u4e70\u52a0\u7279\u6797\u673a\u67aa\uff0c\u4eab\u53d7\u72c2\u626b\u6218\u573a\u7684\u75af\u72c2\u611f\u53d7\u3002\u53ea\u9700\u652f\u4ed8\u4fe1\u606f\u8d392\u5143\uff0c\u9700\u53d1\u90011\u6761\u77ed\u4fe1\uff0c2\u5143/\u6761\uff08\u4e0d\u542b\u901a\u4fe1\u8d39\uff09\u3002" };
	// 0，激活正版；1，轰炸；2，金币；3，掩体；4，加特林
	public static String[] sms_Message = {
			"<SMS_PAYMENT_CODE_0>"
			,"<SMS_PAYMENT_CODE_1>"
			,"<SMS_PAYMENT_CODE_2>"
			,"<SMS_PAYMENT_CODE_3>"
			,"<SMS_PAYMENT_CODE_4>"};
	public static byte[] sms_RMS = { SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL,
			SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL, SMS_NULL,
			SMS_NULL };

	static String[] smsData = { "sms", "sms", "sms", "sms", "sms", "sms",
			"sms", "sms" };

	public static void sendSMS() {
		 String SMSMessage = sms_Message[smsIndex];
		 // 提示
		 String str = str_smsIntro[smsIndex];
		 smsData[smsIndex] +=System.currentTimeMillis();
		 sms_收费点激活成功();					
	}

	// 收费点激活后调用相应函数
	public static void sms_收费点激活成功() 
	{
		switch (smsIndex) 
		{
		case 0:
			MyGameCanvas.daoju_消音器 += 6;
			MyGameCanvas.daoju_满血 += 6;
			MyGameCanvas.mySql.updateData(1, "xiaoyin", MyGameCanvas.daoju_消音器+"" );
			MyGameCanvas.mySql.updateData(1, "manxue", MyGameCanvas.daoju_满血+"" );
			MyGameCanvas.setST_3((byte)0);
			GameEngine.is_jihuo = 1;
			MyGameCanvas.mySql.updateData(1, "jihou", "1");
			
			break;

		case 1:
			MyGameCanvas.daoju_超级轰炸 += 15;
			MyGameCanvas.mySql.updateData(1, "hongzha", MyGameCanvas.daoju_超级轰炸+"" );
			break;
			
		case 2:
			GameEngine.Tmoney += 40000;
			MyGameCanvas.mySql.updateData(1, "Tmoney", GameEngine.Tmoney+"" );
			break;
			
		case 3:
			MyGameCanvas.daoju_掩体 = 1000;
			MyGameCanvas.mySql.updateData(1, "yanti",MyGameCanvas.daoju_掩体+"" );
			break;
			
		case 4:
			GameData.date_枪支[4][0] =1;
			MyGameCanvas.mySql.updateData(1, "wqshop4", "1");			
			break;
			
		}

	}

	// 收费点激活失败后调用相应函数
	public static void sms_收费点激活失败() 
	{
		
		switch (smsIndex) 
		{
		case 0:
			break;

		
		}
	}

}
