package com.k12.postman.newstudent.adapter
