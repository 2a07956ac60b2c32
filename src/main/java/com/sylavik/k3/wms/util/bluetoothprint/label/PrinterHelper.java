/*
 * Drives label printing on a Bluetooth printer that is shared through the application object. The
 * constructor picks up the default Bluetooth adapter and the app's printer. checkPrinterStatus
 * tests the port, cover and paper before a job. printText and printView each send pages from
 * copyIndex up to copyCount and poll the printer after every page. The copy counter and the
 * reprintRequested flag carry state between calls, so a job stopped by the cover or paper resumes
 * at the copy that failed. The print methods block the calling thread while they wait on the
 * printer.
 */
package com.sylavik.k3.wms.util.bluetoothprint.label;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.util.bluetoothprint.printer.JQPrinter;
import com.sylavik.k3.wms.util.bluetoothprint.printer.Port;
import com.sylavik.k3.wms.util.bluetoothprint.printer.jpl.Image;
import com.sylavik.k3.wms.util.bluetoothprint.printer.jpl.JPL;
import com.sylavik.k3.wms.util.bluetoothprint.printer.jpl.Page;
import com.sylavik.k3.wms.util.bluetoothprint.printer.jpl.Text;
import com.zalvorix.framework.util.ToastUtils2;

public class PrinterHelper {

	/**
	 * Holds the next copy to print, counted from 1; a value of 0 or below is treated as 1. It is
	 * not reset when a job ends, so after a full run it equals copyCount + 1, and a further call
	 * prints nothing until it is set back.
	 */
	int copyIndex;
	int copyCount = 1;
	/**
	 * Set to true when a job stops on an open cover or missing paper; this class never clears it.
	 */
	boolean reprintRequested = false;

	private JQPrinter printer = null;

	private Activity activity;

	private BluetoothAdapter bluetoothAdapter;

	/**
	 * With no adapter it shows a warning and returns early, leaving printer null. Otherwise it
	 * stores the adapter on app and reuses app.jqPrinter, only logging when that is null.
	 */
	public PrinterHelper(App app, Activity activity) {
		String errorMessage = "";
		this.activity = activity;

		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (bluetoothAdapter == null) {
			errorMessage = "本地没有找到蓝牙硬件或驱动";
			ToastUtils2.showWarning(errorMessage);
			return;
		}
		app.bluetoothAdapter = bluetoothAdapter;

		if (app.jqPrinter != null) {
			this.printer=app.jqPrinter;
		}  else {
			Log.e("JQ", "app.printer null");
		}

	}


	/**
	 * Runs its checks in this order: port open, a status reading (with 3000 passed as the wait),
	 * cover closed, paper present. The first check that fails shows a toast and returns false.
	 */
	public boolean checkPrinterStatus() {
		if (printer == null || printer.getPortState() != Port.PORT_STATE.PORT_OPEND) {
				//判断是否打开成功
				ToastUtils2.showInfo("蓝牙错误");
				return false;
		}

	   if(!printer.getPrinterState(3000))
	   {
		   ToastUtils2.showInfo("获取打印机状态失败");
		   return false;
	   }

		// 判断纸仓有没关闭
		if (printer.printerState.coverOpen) {
			ToastUtils2.showInfo("打印机纸仓盖未关闭");
			return false;
		}
		// 判断纸张有没有缺失
		if (printer.printerState.noPaper) {
			ToastUtils2.showInfo("打印机缺纸");
			return false;
		}

		return true;
	}


	public boolean printText(String text)
	{
		if (copyIndex <= 0)
			copyIndex = 1;

		// Example: with copyCount 2 and copyIndex 0, copies 1 and 2 are printed and copyIndex ends
		// at 3. Each pass defines a 576 by 324 page, writes the centered text, prints, ends the
		// page and feeds.
		while (copyIndex <= copyCount)
		{
			printer.jpl.page.definePage(0, 0, 576, 324, Page.PAGE_ROTATE.x0);
			printer.jpl.text.writeAlignedText(JQPrinter.ALIGN.CENTER,
					150,
					text,       // 要打印的文本内容
					36,
					true,
					false,
					false,
					false,
					Text.TEXT_ENLARGE.x2,
					Text.TEXT_ENLARGE.x1,
					JPL.ROTATE.ROTATE_0);
			printer.jpl.page.printPage();
			printer.jpl.page.endPage();
			printer.jpl.feed(0);

			//等待完成
			for (int i = 0;i<10;i++) {
				try {
					Thread.sleep(1500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				if(!printer.getPrinterState(4000)) {
					ToastUtils2.showInfo("获取打印机状态失败");

					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					continue;
				}

				// 判断纸仓有没关闭
				if (printer.printerState.coverOpen) {
					ToastUtils2.showInfo("纸仓未关--重新打印");
					// Returns true without advancing copyIndex, so a later call reprints this same
					// copy; callers tell this case apart from success by reprintRequested.
					reprintRequested = true;
					return true;
				}
				// 判断纸张有没有缺失
				if (printer.printerState.noPaper) {
					ToastUtils2.showInfo("缺纸--重新打印");
					reprintRequested = true;
					return true;
				}

				// 判断正在打印中
				if (printer.printerState.printing) {
					ToastUtils2.showInfo("正在打印" );
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continue;
				}
				break;
			}
			copyIndex++;
		}
		ToastUtils2.showInfo("打印结束" );
		return  true;
	}

	public boolean printView(String title,View view)
	{
		view.setDrawingCacheEnabled(true);
		view.measure(View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(),
				view.getMeasuredHeight());

		// The view is first measured without constraints and laid out at that size so the drawing
		// cache holds its full content. The cached image is copied before the cache is disabled.
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);

		Bitmap rotateBitmap =  BitmapUtils.rotate(bitmap, 0);
		// The image is scaled to 550 wide and 200 taller than the view, matching the page defined
		// below. The loop after it follows the same copy-counting and polling rules as printText.
		Bitmap newBitmap = BitmapUtils.resize(rotateBitmap,550,view.getMeasuredHeight()+200);

		if (copyIndex <= 0)
			copyIndex = 1;

		while (copyIndex <= copyCount)
		{
			printer.jpl.page.definePage(0, 0, 550,  view.getMeasuredHeight()+200, Page.PAGE_ROTATE.x0);
			printer.jpl.image.printBitmap(0, 0, newBitmap, 128,
					Image.IMAGE_ROTATE.ANGLE_0);
			printer.jpl.page.printPage();
			printer.jpl.page.endPage();
			printer.jpl.feed(0);

			//等待完成
			for (int i = 0;i<10;i++) {
				try {
					Thread.sleep(1500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				if(!printer.getPrinterState(4000)) {
					ToastUtils2.showInfo("获取打印机状态失败" );
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continue;
				}

				// 判断纸仓有没关闭
				if (printer.printerState.coverOpen) {
					ToastUtils2.showInfo("纸仓未关--重新打印");
					reprintRequested = true;
					return true;
				}
				// 判断纸张有没有缺失
				if (printer.printerState.noPaper) {
					ToastUtils2.showInfo("缺纸--重新打印");
					reprintRequested = true;
					return true;
				}
				// 判断正在打印中
				if (printer.printerState.printing) {
					ToastUtils2.showInfo("正在打印" );
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continue;
				}
				break;
			}
			copyIndex++;
		}
		ToastUtils2.showInfo("打印结束" );
		return  true;
	}




}
