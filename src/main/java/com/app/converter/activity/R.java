package com.app.converter.activity;

public final class R {
    public static final class attr {
        public static final int customdata=0x7f010002;
        public static final int keyword=0x7f010001;
        public static final int adsize = 0x7f010000;
    }
    public static final class color {
        public static final int background=0x7f060000;
        public static final int dialogcolor=0x7f060003;
        public static final int gray=0x7f060004;
        public static final int transparent=0x7f060002;
        public static final int viewblack=0x7f060001;
        public static final int white=0x7f060006;
        public static final int yellow=0x7f060005;
    }
    public static final class drawable {
        public static final int about_bg=0x7f020000;
        public static final int about_logo_bg=0x7f020001;
        public static final int about_weibo_bg=0x7f020002;
        public static final int aboutbtn_02=0x7f020003;
        public static final int ad_bg=0x7f020004;
        public static final int add_title_bg=0x7f020005;
        public static final int additem_bg_normal=0x7f020006;
        public static final int additem_bg_press=0x7f020007;
        public static final int area=0x7f020008;
        public static final int area_press=0x7f020009;
        public static final int back_normal=0x7f02000a;
        public static final int back_press=0x7f02000b;
        public static final int bg=0x7f02000c;
        public static final int btn_normal=0x7f02000d;
        public static final int btn_press=0x7f02000e;
        public static final int check_normal=0x7f02000f;
        public static final int check_press=0x7f020010;
        public static final int content_bg=0x7f020011;
        public static final int converter_logo=0x7f020012;
        public static final int currency=0x7f020013;
        public static final int currency_press=0x7f020014;
        public static final int delete=0x7f020015;
        public static final int delete_bg=0x7f020016;
        public static final int delete_btn_normal=0x7f020017;
        public static final int delete_btn_press=0x7f020018;
        public static final int displayframe=0x7f020019;
        public static final int energy=0x7f02001a;
        public static final int energy_press=0x7f02001b;
        public static final int force=0x7f02001c;
        public static final int force_press=0x7f02001d;
        public static final int icon=0x7f02001e;
        public static final int icon_suggestion=0x7f02001f;
        public static final int icon_update=0x7f020020;
        public static final int icon_weibo=0x7f020021;
        public static final int item_bg_normal=0x7f020022;
        public static final int item_bg_press=0x7f020023;
        public static final int length=0x7f020024;
        public static final int length_press=0x7f020025;
        public static final int line_bg=0x7f020026;
        public static final int loading=0x7f020027;
        public static final int logo=0x7f020028;
        public static final int number=0x7f020029;
        public static final int number_press=0x7f02002a;
        public static final int page_current=0x7f02002b;
        public static final int page_others=0x7f02002c;
        public static final int power=0x7f02002d;
        public static final int power_press=0x7f02002e;
        public static final int pressure=0x7f02002f;
        public static final int pressure_press=0x7f020030;
        public static final int radiation=0x7f020031;
        public static final int radiation_press=0x7f020032;
        public static final int resistance=0x7f020033;
        public static final int resistance_press=0x7f020034;
        public static final int resitance=0x7f020035;
        public static final int resitance_press=0x7f020036;
        public static final int row_btn_bg_normal=0x7f020037;
        public static final int row_btn_bg_press=0x7f020038;
        public static final int sort=0x7f020039;
        public static final int speed=0x7f02003a;
        public static final int speed_press=0x7f02003b;
        public static final int temperature=0x7f02003c;
        public static final int temperature_press=0x7f02003d;
        public static final int title_bg=0x7f02003e;
        public static final int volume=0x7f02003f;
        public static final int volume_press=0x7f020040;
        public static final int weight=0x7f020041;
        public static final int weight_press=0x7f020042;
    }
    public static final class anim {
        public static final int animationlayout1=0x7f040000;
        public static final int animationlayout2=0x7f040001;
        public static final int animationlayout3=0x7f040002;
        public static final int animationlayout4=0x7f040003;
        public static final int img_rotate=0x7f040004;
        public static final int rotate=0x7f040005;
        public static final int rotate1=0x7f040006;
        public static final int scale=0x7f040007;
        public static final int scale1=0x7f040008;
        public static final int slide_left_in=0x7f040009;
        public static final int slide_left_out=0x7f04000a;
        public static final int slide_right_in=0x7f04000b;
        public static final int slide_right_out=0x7f04000c;
    }
    public static final class id {
        public static final int ad_container=0x7f070018;
        public static final int add=0x7f070013;
        public static final int alert=0x7f070017;
        public static final int b_about=0x7f07002f;
        public static final int b_add=0x7f070014;
        public static final int b_back=0x7f070001;
        public static final int b_set=0x7f070030;
        public static final int blog=0x7f07000b;
        public static final int btn_del=0x7f07002d;
        public static final int convertAdd=0x7f070016;
        public static final int date=0x7f07001d;
        public static final int date_img=0x7f070028;
        public static final int date_update=0x7f07001e;
        public static final int del=0x7f07002c;
        public static final int devlop=0x7f07000e;
        public static final int eng_name=0x7f07001f;
        public static final int engname=0x7f070029;
        public static final int feedback=0x7f070006;
        public static final int feedback_icon=0x7f070003;
        public static final int feedback_line=0x7f070002;
        public static final int feedback_view=0x7f070005;
        public static final int feedbackaddr_view=0x7f07000f;
        public static final int feedbackaddress_line=0x7f070004;
        public static final int gridview=0x7f070032;
        public static final int gridview2=0x7f070033;
        public static final int horizontalScrollView=0x7f070031;
        public static final int icon=0x7f07002b;
        public static final int imageView1=0x7f070034;
        public static final int imageView2=0x7f070035;
        public static final int item=0x7f070012;
        public static final int itemImage=0x7f070022;
        public static final int itemList=0x7f07002a;
        public static final int itemText=0x7f070023;
        public static final int layout=0x7f07002e;
        public static final int linearLayout1=0x7f070024;
        public static final int linearLayout2=0x7f070015;
        public static final int linearLayout3=0x7f070026;
        public static final int list_content=0x7f070011;
        public static final int logo_line=0x7f07000c;
        public static final int name=0x7f07001a;
        public static final int num=0x7f070027;
        public static final int powered=0x7f07000d;
        public static final int rala=0x7f070000;
        public static final int relaout=0x7f070019;
        public static final int relative=0x7f070021;
        public static final int relative2=0x7f070020;
        public static final int showDel=0x7f070036;
        public static final int title=0x7f070025;
        public static final int value=0x7f07001b;
        public static final int value_update=0x7f07001c;
        public static final int weibo_icon=0x7f070008;
        public static final int weibo_line=0x7f070007;
        public static final int weibo_view=0x7f07000a;
        public static final int weiboaddr_line=0x7f070009;
        public static final int weiboaddr_view=0x7f070010;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int add_list=0x7f030001;
        public static final int converter_add=0x7f030002;
        public static final int converter_set=0x7f030003;
        public static final int currency_list=0x7f030004;
        public static final int grid=0x7f030005;
        public static final int index=0x7f030006;
        public static final int item=0x7f030007;
        public static final int item_add_list=0x7f030008;
        public static final int item_list=0x7f030009;
        public static final int item_set_list=0x7f03000a;
        public static final int main=0x7f03000b;
        public static final int set_list=0x7f03000c;
    }
    public static final class string {
        /** AED
         * United Arab Emirates dirham United Arab Emirates
         */
        public static final int AED=0x7f0500BE;
        /** ALL
         * Albanian Lek
         */
        public static final int ALL=0x7f050037;
        /** ANG
         * Netherlands Antilles Guilder (also called Neth Antilles Guilder)
         */
        public static final int ANG=0x7f050090;
        /**  ARS
         * Argentine Peso
         */
        public static final int ARS=0x7f050039;
        /** AUD
         *Australian Dollar Australian Dollar
         */
        public static final int AUD=0x7f05003B;
        /** AWG
         * Aruban Guilder
         */
        public static final int AWG=0x7f05003A;
        public static final int About=0x7f050002;
        public static final int Aboutus=0x7f050003;
        public static final int Add=0x7f050006;
        public static final int AddItem=0x7f050019;
        public static final int Add_Alert=0x7f050017;
        public static final int Area=0x7f050026;
        /** BBD
         * Barbados Dollar
         */
        public static final int BBD=0x7f05003F;
        /** Bangladeshi Taka
         */
        public static final int BDT=0x7f05003E;
        /** BGN
         * Bulgarian lev Bulgaria
         */
        public static final int BGN=0x7f050049;
        /** BHD
         * Bahraini dinar Bahrain
         */
        public static final int BHD=0x7f05003D;
        /** BIF
         * Burundi franc Burundi
         */
        public static final int BIF=0x7f05004A;
        /** BMD
         * Bermuda Dollar
         */
        public static final int BMD=0x7f050042;
        /** BND
         * Brunei dollar
         */
        public static final int BND=0x7f050048;
        /** BOB
         * Bolivian Boliviano
         */
        public static final int BOB=0x7f050044;
        /** BRL
         *Brazilian real
         */
        public static final int BRL=0x7f050046;
        /** BSD
         * Bahamian Dollar
         */
        public static final int BSD=0x7f05003C;
        /** BTN
         * Bhutanese ngultrum
         */
        public static final int BTN=0x7f050043;
        /** BWP
         * Botswana Pula
         */
        public static final int BWP=0x7f050045;
        /**	BYR
         * Belarussian Ruble
         */
        public static final int BYR=0x7f050040;
        /** BZD
         * Belize Dollar
         */
        public static final int BZD=0x7f050041;
        public static final int Back=0x7f050000;
        public static final int CAD=0x7f05004C;
        public static final int CHF=0x7f0500B5;
        public static final int CLP=0x7f050051;
        public static final int CNY=0x7f050052;
        public static final int COP=0x7f050053;
        public static final int CRC=0x7f050056;
        public static final int CUP=0x7f050058;
        public static final int CVE=0x7f05004D;
        public static final int CZK=0x7f050059;
        public static final int Celsius=0x7f050127;
        public static final int Computer=0x7f050030;
        public static final int Ct=0x7f050105;
        public static final int Currency=0x7f050023;
        public static final int DJF=0x7f05005B;
        public static final int DKK=0x7f05005A;
        public static final int DOP=0x7f05005C;
        public static final int DZD=0x7f050038;
        public static final int DevelopedBy=0x7f050013;
        public static final int Development=0x7f050012;
        public static final int Done=0x7f050007;
        public static final int DoneSuccess=0x7f050014;
        public static final int EEK=0x7f050060;
        public static final int EGP=0x7f05005E;
        public static final int ETB=0x7f050061;
        public static final int EUR=0x7f050062;
        public static final int Edit=0x7f050001;
        public static final int Edit_Alert=0x7f050016;
        public static final int Energy=0x7f050027;
        public static final int FJD=0x7f050064;
        public static final int FKP=0x7f050063;
        public static final int Fahrenheit=0x7f050128;
        public static final int Feedback=0x7f05000A;
        public static final int Force=0x7f050033;
        public static final int GBP=0x7f050047;
        public static final int GIP=0x7f050066;
        public static final int GMD=0x7f050065;
        public static final int GNF=0x7f050069;
        public static final int GTQ=0x7f050068;
        public static final int GYD=0x7f05006A;
        public static final int HKD=0x7f05006D;
        public static final int HNL=0x7f05006C;
        public static final int HRK=0x7f050057;
        public static final int HTG=0x7f05006B;
        public static final int HUF=0x7f05006E;
        public static final int IDR=0x7f050071;
        public static final int ILS=0x7f050074;
        public static final int INR=0x7f050070;
        public static final int IQD=0x7f050073;
        public static final int IRR=0x7f050072;
        public static final int ISK=0x7f05006F;
        public static final int J=0x7f05011F;
        public static final int JOD=0x7f050076;
        public static final int JPY=0x7f050075;
        public static final int Js=0x7f05011D;
        public static final int KES=0x7f050078;
        public static final int KHR=0x7f05004B;
        public static final int KMF=0x7f050054;
        public static final int KPW=0x7f050095;
        public static final int KRW=0x7f050079;
        public static final int KWD=0x7f05007A;
        public static final int KYD=0x7f05004E;
        public static final int KZT=0x7f050077;
        public static final int Kelvin=0x7f050129;
        public static final int Koumu=0x7f05012B;
        public static final int LAK=0x7f05007B;
        public static final int LBP=0x7f05007D;
        public static final int LKR=0x7f0500B1;
        public static final int LRD=0x7f05007F;
        public static final int LSL=0x7f05007E;
        public static final int LTL=0x7f050081;
        public static final int LVL=0x7f05007C;
        public static final int LYD=0x7f050080;
        public static final int Length=0x7f050028;
        public static final int Li=0x7f0500D2;
        public static final int Loan=0x7f05002F;
        public static final int M=0x7f05010F;
        /** MAD
         * Moroccan Dirham
         */
        public static final int MAD=0x7f05008C;
        /** MDL
         * Moldovan Leu
         */
        public static final int MDL=0x7f05008A;
        /** MKD
         *Macedonian Denar
         */
        public static final int MKD=0x7F050083;
        /** MMK
         * Myanma Kyat
         */
        public static final int MMK=0x7F05008D;
        /** Mongolian Tugrik
         */
        public static final int MNT=0x7F05008B;
        /** Macau pataca
         */
        public static final int MOP=0x7F050082;
        /** Mauritania Ouguiya
         */
        public static final int MRO=0x7F050087;
        /** Mauritius rupee
         */
        public static final int MUR=0x7F050088;
        /** Maldive Rufiyaa
         */
        public static final int MVR=0x7F050086;
        /** Malawi Kwacha
         */
        public static final int MWK=0x7F050084;
        /** Mexican Nuevo Peso
         */
        public static final int MXN=0x7F050089;
        /** Malaysian ringgit
         */
        public static final int MYR=0x7F050085;
        public static final int ManualUpdate=0x7F05000E;
        public static final int MicroBlogging=0x7F050015;
        public static final int Moumu=0x7F05012C;
        public static final int N=0x7F05012D;
        /** NAD
         * Namibian Dollar
         */
        public static final int NAD=0x7F05008E;
        /** NGN
         * Nigerian Naira
         */
        public static final int NGN=0x7F050094;
        /** NIO
         * Cordoba Oro
         */
        public static final int NIO=0x7F050093;
        public static final int NOK=0x7F050096;
        public static final int NPR=0x7F05008F;
        /** New Zealand Dollar
         */
        public static final int NZD=0x7F050092;
        public static final int Number=0x7F050024;
        public static final int OK=0x7F050008;
        /** Omani rial
         */
        public static final int OMR=0x7F050097;
        /** Panamanian Balboa
         */
        public static final int PAB=0x7F05009B;
        public static final int PEN=0x7F05009E;
        public static final int PGK=0x7F05009C;
        public static final int PHP=0x7F05009F;
        /** Pakistan Rupee
         *
         */
        public static final int PKR=0x7F050099;
        /** PLN Polish Zloty
         *
         */
        public static final int PLN=0x7F0500A1;
        public static final int PYG=0x7F05009D;
        public static final int Pa=0x7F050110;
        public static final int Power=0x7F050029;
        public static final int Pressure=0x7F05002A;
        public static final int Prompt=0x7F050009;
        /** QAR Qatari Rial
         *
         */
        public static final int QAR=0x7F0500A2;
        public static final int RON=0x7F0500A3;
        public static final int RUB=0x7F0500A4;
        public static final int RWF=0x7F0500A5;
        public static final int Radiation=0x7F050031;
        public static final int RateApp=0x7F05000B;
        public static final int Resistance=0x7F050032;
        public static final int RoundHours=0x7F05000D;
        /** Saudi Arabian Riyal
         */
        public static final int SAR=0x7F0500A8;
        /** SBD
         * Solomon Islands Dollar
         */
        public static final int SBD=0x7F0500AE;
        /** SCR Seychelles rupee
         *
         */
        public static final int SCR=0x7F0500A9;
        /** Swedish Krona
         *
         */
        public static final int SEK=0x7F0500B4;
        /** Singapore Dollar
         *
         */
        public static final int SGD=0x7F0500AC;
        /** SHP St Helena Pound
         *
         */
        public static final int SHP=0x7F0500B2;
        public static final int SKK=0x7F0500AD;
        /** SLL Sierra Leonian Leone
         *
         */
        public static final int SLL=0x7F0500AA;
        public static final int SOS=0x7F0500AF;
        public static final int STD=0x7F0500A7;
        public static final int SVC=0x7F05005F;
        public static final int SYP=0x7F0500B6;
        public static final int SZL=0x7F0500B3;
        public static final int SendFail=0x7F050011;
        public static final int SendSuccess=0x7F050010;
        public static final int Sort_Delete=0x7F050018;
        public static final int Speed=0x7F05002B;
        public static final int Support=0x7F05001B;
        public static final int Sv=0x7F050124;
        /** Thai Baht
         *
         */
        public static final int THB=0x7F0500B9;
        public static final int TND=0x7F0500BC;
        public static final int TOP=0x7F0500BA;
        public static final int TRY=0x7F050091;
        public static final int TTD=0x7F0500BB;
        public static final int TWD=0x7F0500B7;
        public static final int TZS=0x7F0500B8;
        public static final int Temperature=0x7F050025;
        public static final int Time=0x7F05002C;
        public static final int TwelveHours=0x7F05000C;
        public static final int UAH=0x7F0500C0;
        public static final int UGX=0x7F0500BF;
        public static final int USD=0x7F0500BD;
        /** Uruguayan Peso
         */
        public static final int UYU=0x7F0500C1;
        public static final int UpdateNow=0x7F050005;
        public static final int UpdateSetting=0x7F050004;
        public static final int VND=0x7F0500C3;
        /** Vanuatu Vatu
         *
         */
        public static final int VUV=0x7F0500C2;
        public static final int Version=0x7F05000F;
        public static final int Volume=0x7F05002E;
        public static final int W=0x7F050119;
        public static final int WST=0x7F0500A6;
        public static final int Weight=0x7F05002D;
        public static final int XAF=0x7F050050;
        public static final int XAG=0x7F0500AB;
        /** Gold Ounces
         */
        public static final int XAU=0x7F050067;
        /** East Caribbean Dollar (shared by dominica, Grenada, St vincent etc)
         *
         */
        public static final int XCD=0x7F05005D;
        public static final int XCP=0x7F050055;
        public static final int XOF=0x7F05004F;
        public static final int XPD=0x7F05009A;
        public static final int XPF=0x7F050098;
        public static final int XPT=0x7F0500A0;
        public static final int YER=0x7F0500C4;
        public static final int ZAR=0x7F0500B0;
        public static final int ZMK=0x7F0500C5;
        public static final int a=0x7F0500DF;
        public static final int ac=0x7F0500E0;
        public static final int app_name=0x7F05001C;
        public static final int about_feedback=0x7F05001F;
        public static final int arabia_number=0x7F050036;
        public static final int atm=0x7F050114;
        public static final int basic_capital=0x7F050133;
        public static final int basic_interest=0x7F050132;
        public static final int cal=0x7F050120;
        public static final int chi=0x7F0500D4;
        public static final int chiTW=0x7F0500D8;
        public static final int chinese_number=0x7F050034;
        public static final int clickhere=0x7F05001A;
        public static final int cm=0x7F0500C8;
        public static final int cm3=0x7F0500EB;
        public static final int cuft=0x7F0500EF;
        public static final int cuin=0x7F0500F0;
        public static final int cun=0x7F0500D5;
        public static final int cunTW=0x7F0500D9;
        public static final int dan=0x7F050101;
        public static final int delete=0x7F05001D;
        public static final int dm=0x7F0500C7;
        public static final int dm3=0x7F0500EA;
        public static final int douTW=0x7F0500F8;
        public static final int dyn=0x7F05012E;
        public static final int feed_info=0x7F050020;
        public static final int feed_use=0x7F050021;
        public static final int fen=0x7F0500D6;
        public static final int floz=0x7F0500F6;
        public static final int flozUSfluid=0x7F0500F7;
        public static final int ft=0x7F0500CD;
        public static final int fts=0x7F05010C;
        public static final int g=0x7F0500FB;
        public static final int gal=0x7F0500F1;
        public static final int galUS=0x7F0500F2;
        public static final int hPa=0x7F050113;
        public static final int ha=0x7F0500DE;
        public static final int hello=0x7F050135;
        public static final int hp=0x7F05011B;
        public static final int in=0x7F0500CE;
        public static final int inhg=0x7F050116;
        public static final int jia=0x7F0500E6;
        public static final int jin=0x7F050102;
        public static final int jinTW=0x7F050106;
        public static final int kPa=0x7F050112;
        public static final int kW=0x7F05011A;
        public static final int kWh=0x7F050123;
        public static final int kcal=0x7F050121;
        public static final int kcals=0x7F05011C;
        public static final int kg=0x7F0500FA;
        public static final int kgf=0x7F05012F;
        public static final int kgfcm2=0x7F050118;
        public static final int kgm=0x7F050122;
        public static final int km=0x7F0500CF;
        /** sqkm 
         */
        public static final int km2=0x7F0500DD;
        public static final int kmh=0x7F05010A;
        public static final int kn=0x7F05010B;
        public static final int l=0x7F0500ED;
        public static final int lb=0x7F0500FE;
        public static final int lbf=0x7F050130;
        public static final int li=0x7F0500D7;
        /** liang 
         */
        public static final int liang=0x7F050103;
        /** liangTW
         */
        public static final int liangTW=0x7F050107;
        public static final int m=0x7F0500C6;
        /** sqm 
         */
        public static final int m2=0x7F0500DB;
        /** cum 
         */
        public static final int m3=0x7F0500E9;
        public static final int mPa=0x7F050111;
        public static final int mSv=0x7F050125;
        public static final int mg=0x7F0500FC;
        /** Mile
         */
        public static final int mi=0x7F0500D1;
        public static final int mileh=0x7F05010E;
        public static final int miles=0x7F05010D;
        /** milileter 
         */
        public static final int ml=0x7F0500EE;
        public static final int mm=0x7F0500C9;
        /** sqmm 
         */
        public static final int mm2=0x7F0500DC;
        public static final int mm3=0x7F0500EC;
        /** Pressure
         */
        public static final int mmhg=0x7F050115;
        public static final int money=0x7F050134;
        public static final int ms=0x7F050109;
        public static final int mu=0x7F0500E5;
        /**  mu in customary unit
         */
        public static final int muTW=0x7F0500E7;
        public static final int nm=0x7F0500CB;
        /** International NauticalMile
         */
        public static final int nmi=0x7F0500D0;
        public static final int nms=0x7F05011E;
        /** oumu 
         */
        public static final int oumu=0x7F05012A;
        public static final int ozav=0x7F050100;
        public static final int ozt=0x7F0500FF;
        public static final int pdl=0x7F050131;
        public static final int ping=0x7F0500E8;
        public static final int psi=0x7F050117;
        public static final int pt=0x7F0500F4;
        public static final int ptUSfluid=0x7F0500F3;
        public static final int qian=0x7F050104;
        /** qianTW 
         */
        public static final int qianTW=0x7F050108;
        public static final int qing=0x7F0500E4;
        public static final int qtUSfluid=0x7F0500F5;
        public static final int quitProgress=0x7F05001E;
        public static final int roman_number=0x7F050035;
        public static final int shengTW=0x7F0500F9;
        public static final int sqft=0x7F0500E2;
        public static final int sqin=0x7F0500E3;
        public static final int sqmi=0x7F0500E1;
        public static final int t=0x7F0500FD;
        /** microsieverts
         */
        public static final int uSv=0x7F050126;
        public static final int um=0x7F0500CA;
        public static final int version=0x7F050022;
        public static final int yd=0x7F0500CC;
        public static final int zhang=0x7F0500D3;
        /** zhangTW
         */
        public static final int zhangTW=0x7F0500DA;
    }
    public static final class styleable {
        /**  Attributes that can be used with a com_mobisage_android_MobiSageAdView.
           @see #com_mobisage_android_MobiSageAdView_adsize
           @see #com_mobisage_android_MobiSageAdView_customdata
           @see #com_mobisage_android_MobiSageAdView_keyword
         */
        public static final int[] com_mobisage_android_MobiSageAdView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.app.converter.activity.R.attr#adsize}
          attribute's value can be found in the {@link #com_mobisage_android_MobiSageAdView} array.
         */
        public static final int com_mobisage_android_MobiSageAdView_adsize = 0;
        /**
          <p>This symbol is the offset where the {@link com.app.converter.activity.R.attr#customdata}
          attribute's value can be found in the {@link #com_mobisage_android_MobiSageAdView} array.
         */
        public static final int com_mobisage_android_MobiSageAdView_customdata = 2;
        /**
          <p>This symbol is the offset where the {@link com.app.converter.activity.R.attr#keyword}
          attribute's value can be found in the {@link #com_mobisage_android_MobiSageAdView} array.
         */
        public static final int com_mobisage_android_MobiSageAdView_keyword = 1;
    };
}
