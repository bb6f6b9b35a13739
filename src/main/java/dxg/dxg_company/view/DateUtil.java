/*
 * Returns the number of days in a given month of a given year, applying the leap-year rule to
 * February.
 */
package dxg.dxg_company.view;

public class DateUtil {
 
	/*获取某年某月的天数，考虑闰年*/
	public static int getNumberOfDays(int year, int month) {
		// Returned unchanged for a month outside 1 to 12, e.g. month 13 gives 100.
		int result = 100;

		int feb = 28; // 相对二月，如果为闰年则加一天
		if (isRunYear(year)) {
			feb = 29;
		} else {
			feb = 28;
		}

		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			result = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			result = 30;
			break;
		case 2:
			result = feb;
			break;
		}
		return result;
	}

	/*判断闰年*/
	private static boolean isRunYear(int year) {
		// Leap unless not divisible by 4, or divisible by 100 but not 400: year 100 gives false,
		// year 400 gives true.
		return year % 4 != 0 || (year % 100 == 0 && year % 400 != 0) ? false
				: true;
	}

}
