package meldelix;

/**
 * This class represents a physical device.
 * 
 */
public class DeviceModel{
	static DeviceModel instance;
	public String platformPorperty;
	private String manufacturerAndModel;
	private String manufacturer;
	private String model;
	private String softwareVersion;
	
	public boolean isMotoiDEN;
	public boolean isBlackBerry;
	public boolean isNokia;
	public boolean isSonyEricsson;
	public boolean isSonyEricssonUIQ3;
	public boolean isSamsung;
	public boolean isNokiaS80;
	public boolean isSymbianS60;
	public boolean isNokiaS602ndEd; // == isNokiaS602ndEdFP1 || isNokiaS602ndEdFP2 || isNokiaS602ndEdFP3;
	public boolean isNokiaS602ndEdFP1;
	public boolean isNokiaS602ndEdFP2;
	public boolean isNokiaS602ndEdFP3;
	public boolean isS603rdEd;
	public boolean isNokiaS603rdEdInitialRelease;
	public boolean isS603rdEdFP1;
	public boolean isS603rdEdFP2;
	public boolean isS605thEd;
	public boolean isS60Symbian3;
	public boolean isEmulator;
	public boolean isLBS_API_Supported;
	public boolean hasIntegratedGPS;
	
	String MMSC_Value_FromThread;
	private String MMSC_Value; //the active value; will be set to null if I couldn't retrieve from cache Or new value
	private boolean isMMSC_Value_RetrievedBefore; //so that I don't get it twice, if the 1st time I couldn't get it and want to get it accurate rather than retrieved from cache
	
	
	
	public static DeviceModel getinstance(){
		return DeviceModel.getinstance(null);
	}
	public static DeviceModel getinstance(String platformPorperty) {
		if(instance==null){
			instance=new DeviceModel(platformPorperty);
		}
		return instance;
	}
	private DeviceModel(String plat){
		if (plat != null) platformPorperty=plat;
		else platformPorperty = System.getProperty("microedition.platform");

        try{
          Class.forName("com.mot.iden.multimedia.Vibrator"); //only present on Motorola iDEN handsets
          isMotoiDEN = true;
        }catch(Exception ex){}

        if(platformPorperty != null && (platformPorperty.equals("RIM Wireless Handheld")||platformPorperty.indexOf("BlackBerry") != -1)){
          isBlackBerry = true;
        }
        if (!isMotoiDEN && !isBlackBerry && platformPorperty != null && !platformPorperty.equals("")){
			if(platformPorperty.equals("SunMicrosystems_wtk") || platformPorperty.equals("j2me")){
				isEmulator=true;
			}
			String platLowerCase = platformPorperty.toLowerCase(); //so that I don't miss nokia_S60/nokia/sUnmIcRo just because its cAsES veriEd
			isSonyEricsson = platLowerCase.indexOf("sonyericsson")!=-1;
			isNokia = platLowerCase.indexOf("nokia")!=-1;
			isSamsung = platLowerCase.indexOf("samsung")!=-1;
			if(platformPorperty.indexOf("sw_platform=S60")!=-1){
				   if(platformPorperty.indexOf("sw_platform_version=5.0") != -1){
					isS605thEd = true;
				   }
				   else if(platformPorperty.indexOf("sw_platform_version=5.2")!=-1){
				   		isS60Symbian3 = true;
				   }
				   else if(platformPorperty.indexOf("sw_platform_version=3.2")!=-1)
				   		isS603rdEdFP2 = isS603rdEd = true;		
				   
				   isSymbianS60 = isS60Symbian3 || isS605thEd || isS603rdEdFP2;
			}
			if(isSamsung){
				manufacturer="Samsung";
				if(!isSymbianS60){
					//isS603rdEdFP1
					final String[] arrSamsungS603rdEdFP1 = new String[]{"SGH-G810","SGHi560","SGH-i550","SGH-i520","SGH-i450"};
					model=null; //or ""
					model = getArrayMemberIncludedInStr(arrSamsungS603rdEdFP1, platformPorperty);
					if(model!=null) isS603rdEdFP1 = isSymbianS60 = true;
				}
			}
			if(platformPorperty.indexOf("Profile/I400X")!=-1){//MIDP/2.0 CLDC/1.1 UNTRUSTED/1.0 InfoCase/1.0 Profile/I400X
			  	isSamsung=true;
				model="SGH-i400";
				isS603rdEdFP1=true;
			}			
			
			int iplaceSlash = platformPorperty.indexOf('/');            
			if(iplaceSlash!=-1){ //if found
				manufacturerAndModel = platformPorperty.substring(0, iplaceSlash); //manufacturerAndModel
				softwareVersion = platformPorperty.substring(iplaceSlash+1); //"softwareVersion"								
				if(isSonyEricsson){
					final int lengthSonyEricsson = "SonyEricsson".length();
					manufacturer = manufacturerAndModel.substring(0, lengthSonyEricsson); //"manufacturer"
					model = manufacturerAndModel.substring(lengthSonyEricsson); //"12" from SonyEricsson12					
					String[] arrSonyEricssonUIQ3 = new String[]{"M600","P990","W950"};
					isSonyEricssonUIQ3 = isModelInArray(model,arrSonyEricssonUIQ3);
				}
				if(isNokia){
					final int lengthNokia = "Nokia".length();					
					manufacturer = manufacturerAndModel.substring(0,lengthNokia); //"manufacturer" //"Nokia" form Nokia12
					model = manufacturerAndModel.substring(lengthNokia); //"12" from Nokia12
					
					//the model lists are only checked when the platform string didn't already identify S60
					if(!isSymbianS60){
						//soft1:
						final String[] arrNokiaS602ndEdFP1 = new String[]{"6600","6620","7610","6260","3230","6670"};
						isNokiaS602ndEdFP1 = isModelInArray(model,arrNokiaS602ndEdFP1);
						if(!isNokiaS602ndEdFP1){
							//soft2
							final String[] arrNokiaS602ndEdFP2 = new String[]{"6630","6681","6680","6682"};
							isNokiaS602ndEdFP2 = isModelInArray(model,arrNokiaS602ndEdFP2);
						}
						if(!isNokiaS602ndEdFP2){
							//soft3 (FP3)
							final String[] arrNokiaS602ndEdFP3 = new String[]{"N70","N90","N72"};
							isNokiaS602ndEdFP3 = isModelInArray(model,arrNokiaS602ndEdFP3);
						}
						isNokiaS602ndEd = isNokiaS602ndEdFP1 | isNokiaS602ndEdFP2 | isNokiaS602ndEdFP3;
						if(!isNokiaS602ndEd){
							//3rd ed
							final String[] arrNokiaS603rdEdInitial = new String[]{"N91","3250","E61","E60","E70","N92","N71","N80","N73","N93","5500","E50","E62","N93i","N75","E65","E61i","N77"};
							isNokiaS603rdEdInitialRelease = isModelInArray(model,arrNokiaS603rdEdInitial);
							isS603rdEd = isNokiaS603rdEdInitialRelease;
							if(!isS603rdEd){
								//3rd ed FP1
								final String[] arrNokiaS603rdEdFP1 = new String[]{"6121","6120","5700","6110","E90","N76","6290","N95","N82","E51","N81","6124","E71","E66"};
								isS603rdEdFP1 = isModelInArray(model,arrNokiaS603rdEdFP1);
								isS603rdEd = isS603rdEdFP1;
							}						
						}
						isSymbianS60 = isNokiaS602ndEd || isS603rdEd || isS605thEd;
						if(!isSymbianS60){
							if((model.indexOf("9500")!=-1) || model.indexOf("9300")!=-1) isNokiaS80=true;
						}//is non-S60 (or Symbian)
					}//is not S60 (or Symbian) so far
				}  // == if(isNokia)
			}
        } //==if(!isMotoiDEN && !isBlackBerry)

        String locationVersion = System.getProperty("microedition.location.version");
        if(locationVersion!=null && !locationVersion.equals("")) isLBS_API_Supported = true;
		
		if(isNokia){
			final String[] arrNokiaWithIntegGPS = new String[]{"6110","E90","N95","N82","6220","6210","N78",
				"N96"
			};
			hasIntegratedGPS = isModelInArray(model,arrNokiaWithIntegGPS);
		}//if(isNokia)
	}
  private boolean isModelInArray(String model, final String[] arrModel) {
    return this.getArrayMemberIncludedInStr(arrModel, model)!=null;
  }

  private String getArrayMemberIncludedInStr(final String[] arrToSearch, final String strToBeSearched) {
    for(int i = 0; i < arrToSearch.length; i++){
      if(strToBeSearched.indexOf(arrToSearch[i])!=-1) return arrToSearch[i];
    }
    return null;
  }

    public boolean isModel(final String strSoftVersCode){
      if(this.platformPorperty==null) return false;
      int iplaceSlash = platformPorperty.indexOf('/');
      String strModel;
      if(iplaceSlash!=-1){ //if found
        strModel = this.platformPorperty.substring(0, iplaceSlash); //manufacturerAndModel
      }else strModel = this.platformPorperty;
      if(strModel.indexOf(strSoftVersCode)!=-1) return true;
      else return false;
    }
    /**
     * returns null unless it's accessible
     * This function does the following (respectively):
     *  fetch the IMEI number;
     *  remove '-' characters from the number (just in case); and
     *  remove IMEI characters from string (along with the excessive white space characters) from the returned string (just in case)
     * @return International Mobile Equipment Identity (IMEI)
     */
    public String getIMEI(){
    	String IMEI=null;
        if(isSymbianS60){
          IMEI = System.getProperty("com.nokia.mid.imei");
          if(IMEI==null) IMEI = System.getProperty("com.nokia.IMEI");
          if(IMEI==null) IMEI = System.getProperty("phone.imei");
        }

        if(isSonyEricsson){
          IMEI = System.getProperty("com.sonyericsson.imei");
          if(IMEI==null) IMEI = System.getProperty("com.sonyericsson.IMEI");
        }
        if(!isNokia && !isSonyEricsson && IMEI==null){
          IMEI = System.getProperty("com.samsung.imei");
          if(IMEI==null) IMEI = System.getProperty("com.motorola.IMEI");
        }

        if(IMEI==null || IMEI.equals("") || IMEI.length()<15 ) return null;
        IMEI = CommonLibrary.removeChar(IMEI,'-');
 		if(IMEI.startsWith("IMEI") || IMEI.startsWith("imei")){
 			IMEI = IMEI.substring(4);
 			IMEI=IMEI.trim();
 		}//IF-imei4

        return IMEI;
    }
	/**
	 * Reads the wireless.messaging.mms.mmsc property on a separate thread; the value is cached after the first call
	 * unless dontRetrieveFromCache is true. Returns null if the thread didn't finish in time.
	 */
	public String get_MMSC_Value(boolean dontRetrieveFromCache){
		if(isMMSC_Value_RetrievedBefore==false || dontRetrieveFromCache==true){//if I haven't retrieved it before, or uncached needed
			Thread th = new MmscReader(this);
			th.start();
			Thread.yield();
			if(th.isAlive()){ try{ Thread.sleep(200); }catch(Exception ex){} }
			if(th.isAlive()){ try{ Thread.sleep(200); }catch(Exception ex){} }
			if(th.isAlive()){
				MMSC_Value=null;
			}
			else MMSC_Value=this.MMSC_Value_FromThread;

			isMMSC_Value_RetrievedBefore=true; //if it's null, at least I don't want to retrieve it over and over again			
		}//if not retrieved before
		return MMSC_Value;
	}
	/**
	 * Returns true if javax.wireless.messaging.MessagePart (WMA 2.0) is available.
	 */
	public boolean isWMA2Supported(){
		try{
			Class c = null;
			c = Class.forName("javax.wireless.messaging.MessagePart");
			if(c!=null){
				return true;
			}
			else return false;
		}catch(Exception ex){
			return false;
		}
	}

}//class DeviceModel
