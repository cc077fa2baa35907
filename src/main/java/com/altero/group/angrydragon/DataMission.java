/*
 * Holds one mission's title, description, target number, reward and unit, and reads them from an
 * encrypted mission file chosen by id, moving through its entries by index.
 */
package com.altero.group.angrydragon;

import com.altero.group.common.C;
import com.altero.group.common.Helper;
import com.s.m.future.file.JFileHandle;

public class DataMission {	
	
	private String PATH="";
	private int index=0;
	private int id 			= 0;
	private int number 		= 0;
	private int reward 		= 0;
	private int unit		= 0;
	private String title = "";
	private String des = "";
	private boolean isFisnish = false;
	
	public DataMission() {
		
	}
	
	public DataMission(int id_) {
		this.id	= id_;
		// Only this constructor sets PATH; for example, id 3 gives "ms/ms3.m".
		PATH="ms/ms"+id+".m";
		
	}
	
	public void setDataMission(int numer_, int reward_, int unit_, String title_, String des_) {
		this.number	= numer_;
		this.reward	= reward_;
		this.unit	= unit_;
		this.title	= title_;
		this.des 	= des_;
	}
	
	public int getID() {
		return this.id;
	}
	public int getIndex() {
		return this.index;
	}
	
	public int getNumber() {
		return this.number;
	}
	
	public int getReward() {
		return this.reward;
	}
	
	public int getUnit() {
		return this.unit;
	}
	public String getTitle() {
		return this.title;
	}
	
	public String getDescription() {
		return this.des;
	}
	
	public void setFinishMission(boolean isFinish_) {
		this.isFisnish = isFinish_;
	}
	
	public boolean isFinish() {
		return this.isFisnish;
	}
	
	public boolean loadMision(){
		boolean isOk=true;
		// Asks for entries starting at index*3, since each mission uses three entries (title, a
		// space-separated number line, description); index 2 asks from 6.
		String [] str=Helper.loadFileMission(JFileHandle.internalEncrypted(C.RESOURCE_KEY,PATH), index*3);
		// If the result is null, any of the three entries is null, or the title is empty, it
		// returns false and leaves the current fields unchanged.
		if(str!=null&&str[0]!=null&&str[1]!=null&&str[2]!=null&&!str[0].equals("")){
			title=str[0];
			// The middle entry holds number, reward and unit in that order, so "30 100 2" gives
			// number 30, reward 100, unit 2.
			String[] infor=str[1].split(" ");
			number=Helper.converInt(infor[0]);
			reward=Helper.converInt(infor[1]);
			unit=Helper.converInt(infor[2]);
			des=str[2];
		}else{
			isOk=false;
		}
		return isOk;
	}
	
	public boolean nextMision(){
		boolean isOk=true;
		// index moves forward before the read and is not moved back when the read fails.
		index+=1;
		String [] str=Helper.loadFileMission(JFileHandle.internalEncrypted(C.RESOURCE_KEY,PATH), index*3);
		if(str!=null&&str[0]!=null&&str[1]!=null&&str[2]!=null&&!str[0].equals("")){
			title=str[0];
			String[] infor=str[1].split(" ");
			number=Helper.converInt(infor[0]);
			reward=Helper.converInt(infor[1]);
			unit=Helper.converInt(infor[2]);
			des=str[2];
		}else{
			isOk=false;
		}
		return isOk;
	}
	
	
}
