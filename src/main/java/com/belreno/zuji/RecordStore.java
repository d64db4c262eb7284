package com.belreno.zuji;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class RecordStore
{
	private static final String DATA_NAME = "rms.db";
	private static final String TABLE     = "rms";
	private static final String ID        = "id";
	private static final String VALUE     = "value";
	private static final String TABLE_NAME= "name";

	private static String s_sDataPath = null;
	private String        m_sRmsName  = null;
	private SQLiteDatabase m_oData     = null;

	public static final int AUTHMODE_ANY     = 0;
	public static final int AUTHMODE_PRIVATE = 1;


	public RecordStore(){}
	private RecordStore(String sRmsName, boolean bCreate) throws Exception
	{
		if ((sRmsName!=null) && sRmsName.length()>0)
		{
			createDir();

			m_oData = SQLiteDatabase.openOrCreateDatabase(s_sDataPath+"/"+DATA_NAME, null);

			m_sRmsName = sRmsName;

			// 创建记录表
			try
			{
				m_oData.rawQuery("SELECT * FROM "+TABLE, null).close();
			}
			catch (Exception e)
			{
				m_oData.execSQL("CREATE TABLE "+TABLE+" ("+TABLE_NAME+" TEXT)");
			}

			// 创建此数据表
			try
			{
				m_oData.rawQuery("SELECT * FROM "+m_sRmsName, null).close();
			}
			catch (Exception e)
			{
				if (bCreate)
				{
					m_oData.execSQL("CREATE TABLE "+m_sRmsName+" ("+ID+" INTEGER PRIMARY KEY,"+VALUE+" COLLATE BINARY)");
					m_oData.execSQL("INSERT INTO "+TABLE+"("+TABLE_NAME+") VALUES(?)", new Object[]{m_sRmsName});
				}
			}
		}
	}

	public static void init(GameActivity oMidLet)
	{
		s_sDataPath = oMidLet.getFilesDir().getPath();
	}
				
	public static RecordStore openRecordStore(String sRmsName, boolean bCreate) throws Exception
	{
		RecordStore oRecord = new RecordStore(sRmsName,bCreate);

		return oRecord;
	}
	public static RecordStore openRecordStore(String sRmsName, boolean bCreate, int wAuthMode, boolean bWritable){return null;}
	public static RecordStore openRecordStore(String sRmsName, String sVendorName, String sSuiteName){return null;}

	public static void deleteRecordStore(String sRecordStoreName) throws Exception
	{
		SQLiteDatabase oData = null;
		
		createDir();

		try
		{
			oData = SQLiteDatabase.openOrCreateDatabase(s_sDataPath+"/"+DATA_NAME, null);
			oData.execSQL("DROP TABLE "+sRecordStoreName);
			oData.execSQL("DELETE FROM "+TABLE+" WHERE "+TABLE_NAME+"=?", new Object[]{sRecordStoreName});
		}

		catch (Exception e)
		{
		}

		finally
		{
			// 释放资源
			if (oData != null)
				oData.close();
		}
	}

	public int addRecord(byte[] data, int offset, int numBytes) throws Exception
	{
		int  wId = -1;

		if (m_oData!=null)
		{
			if ((offset>=0) && (numBytes>0))
			{
				byte[] RMSBuf;

				if (offset==0 && numBytes==data.length)
				{
					RMSBuf = data;
				}
				else
				{
					RMSBuf = new byte[numBytes];
					for (int i=0;i<numBytes;++i)
						RMSBuf[i] = data[offset+i];
				}

				ContentValues oValues = new ContentValues();
				oValues.put(VALUE, RMSBuf);

				try
				{
					m_oData.insertOrThrow(m_sRmsName,null,oValues);
					Cursor oCursor = m_oData.rawQuery("SELECT * FROM "+m_sRmsName,null);
					oCursor.moveToLast();
					wId=oCursor.getInt(oCursor.getColumnIndex(ID));
					oCursor.close();
				}
				catch (Exception e)
				{
					throw e;
				}
			}
		}

		return wId;
	}

	public void setRecord(int recordId, byte[] newData, int offset, int numBytes) throws Exception
	{
		if (m_oData!=null && newData!=null)
		{
			if ((offset>=0) && (numBytes>0))
			{
				byte[] RMSBuf = new byte[numBytes];
				System.arraycopy(newData, offset, RMSBuf, 0, numBytes);
				ContentValues oValues = new ContentValues();
				oValues.put(VALUE, RMSBuf);
				m_oData.update(m_sRmsName, oValues, "id="+recordId, null);
			}
		}
	}

	public void closeRecordStore()
	{
		if (m_oData!=null)
		{
			m_oData.close();
			m_oData = null;
		}
	}

	public void deleteRecord(int recordId) throws Exception
	{
		if (m_oData!=null)
		{
			try
			{
				m_oData.execSQL("DELETE FROM "+m_sRmsName+" WHERE "+ID+"="+recordId);
			}
			catch (Exception e)
			{
			}
		}
	}

	public int getNextRecordID() throws Exception
	{
		if (m_oData!=null)
		{
			try
			{
				Cursor oCursor = m_oData.rawQuery("SELECT * FROM "+m_sRmsName,null);
				try
				{
					if (oCursor.moveToLast())
						return oCursor.getInt(oCursor.getColumnIndex(ID))+1;
					else
						return 1;
				}
				finally
				{
					oCursor.close();
				}
			}
			catch (Exception e)
			{
			}
		}
		return 0;
	}
				
	public int getNumRecords() throws Exception
	{
		if (m_oData!=null)
		{
			try
			{
				Cursor oCursor = m_oData.rawQuery("SELECT * FROM "+m_sRmsName,null);
				int wCount = oCursor.getCount();
				oCursor.close();
				return wCount;
			}
			catch (Exception e)
			{
			}
		}
		return 0;
	}

	public byte[] getRecord(int recordId) throws Exception
	{
		byte[] RMSBuf = null;
		if (m_oData!=null && recordId>0)
		{
			try
			{
				Cursor oCursor = m_oData.rawQuery("SELECT * FROM "+m_sRmsName+" WHERE "+ID+"="+recordId,null);
				if (oCursor.moveToFirst())
					RMSBuf = oCursor.getBlob(oCursor.getColumnIndex(VALUE));
				oCursor.close();
			}
			catch (Exception e)
			{
			}
		}

		return RMSBuf;
	}

	public int getRecord(int recordId, byte[] buffer, int offset) throws Exception
	{
		if (buffer!=null)
		{
			if (offset<0)
				throw new ArrayIndexOutOfBoundsException();

			byte[] RMSBuf = getRecord(recordId);
			if (RMSBuf==null)
				return 0;
			int wCount = RMSBuf.length;
			if (wCount>buffer.length-offset)
				wCount=buffer.length-offset;
			for (int i=0;i<wCount;++i)
				buffer[offset+i]=RMSBuf[i];
			return wCount;
		}
		return 0;
	}

	public int getRecordSize(int recordId)  throws Exception
	{
		byte[] RMSBuf = getRecord(recordId);
		if (RMSBuf!=null)
			return RMSBuf.length;
		else
			return 0;
	}

	public long getSize() throws Exception
	{
		long size = 0;
		if (m_oData!=null)
		{
			File oFile = new File(s_sDataPath+"/"+DATA_NAME);
			size = oFile.length();
		}

		return size;
	}
				
	public long getSizeAvailable() throws Exception
	{
		if (m_oData!=null)
			return m_oData.getMaximumSize();
		else
			return 0;
	}
				
	public int getVersion()
	{
		if (m_oData!=null)
			return m_oData.getVersion();
		else
			return -1;
	}
				
	public String getName()
	{
		return m_sRmsName;
	}

	private static void createDir()
	{
		File oFile = new File(s_sDataPath);
		if (!oFile.exists())
			oFile.mkdir();
	}

	static public String[] listRecordStores() throws Exception
	{
		String[] wRmsNameList = null;
		SQLiteDatabase oData = null;

		createDir();

		try
		{
			oData = SQLiteDatabase.openOrCreateDatabase(s_sDataPath+"/"+DATA_NAME, null);

			Cursor oCur = oData.rawQuery("SELECT * FROM "+TABLE, null);

			if (oCur.getCount()>0)
			{
				wRmsNameList = new String[oCur.getCount()];

				int i=0;
				if (oCur.moveToFirst())
				{
					do
					{
						wRmsNameList[i++] = oCur.getString(oCur.getColumnIndex(TABLE_NAME));
					}
					while (oCur.moveToNext());
				}
			}
			oCur.close();

		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			// 释放资源
			if (oData != null)
				oData.close();
		}

		return wRmsNameList;
	}
}
